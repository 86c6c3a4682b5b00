/*
 * A password-reset screen where the user enters a code, a new password twice and, in one mode, an
 * email address. Every edit re-runs validation, which sets the confirm field's error and enables
 * the update button only when all inputs pass. Submitting dispatches a reset thunk on the shared
 * Redux store, awaits it on the main thread and shows either a success or an error panel. A resend
 * button dispatches a request for a new code to the email from Props. Props come from the fragment
 * arguments and are read in onCreate, which must happen before onCreateView and updateView read
 * them.
 */
package com.tornera.tornera.scenes.forgotpassword

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.ThunkAction
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transition.MaterialSharedAxis

import java.io.Serializable
import java.util.Locale

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Builds its UI in onCreateView and uses the router for back navigation and for moving to login
 * after a successful reset.
 */
class ResetPasswordFragment : BaseFragment() {

    // UI
    lateinit var rootLayout: LinearLayout
    lateinit var titleTextView: TextView
    lateinit var messageTextView: TextView
    lateinit var authCodeEditText: TextInputEditText
    lateinit var emailEditText: TextInputEditText
    lateinit var newPasswordEditText: TextInputEditText
    lateinit var confirmPasswordEditText: TextInputEditText
    lateinit var confirmPasswordTextInputLayout: TextInputLayout
    lateinit var emailLayout: LinearLayout
    lateinit var updatePasswordButton: Button
    lateinit var resendCodeButton: Button
    lateinit var backButton: Button
    /**
     * Full-screen result panels start hidden and are made visible by performPasswordReset after
     * the dispatched action settles.
     */
    private lateinit var passwordResetSuccessView: View
    private lateinit var passwordResetErrorView: View
    private lateinit var passwordResetSuccessButton: Button
    private lateinit var passwordResetErrorButton: Button
    /**
     * Blocks input while a dispatch is in flight; it is shown before each dispatch and dismissed
     * on both the success and TorneraError paths.
     */
    lateinit var loadingBlockDialog: LoadingBlockDialog

    // Redux
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Set in onCreate from the arguments bundle; onCreateView and updateView depend on it being
     * initialised first.
     */
    lateinit var props: Props

    // Router
    lateinit var router: ResetPasswordRouterInterface

    companion object Static {
        /**
         * Stores Props under the "props" key, which onCreate reads back; Props being Serializable
         * is what lets bundleOf accept it.
         */
        fun newInstance(props: Props): ResetPasswordFragment {
            val fragment = ResetPasswordFragment()
            fragment.arguments = bundleOf("props" to props)

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        router = ResetPasswordRouter(this)
        // Requires the fragment to be built through newInstance; without a "props" entry, this
        // non-null cast throws.
        props = arguments?.getSerializable("props") as Props

        // Enter and exit slide forward along X, while reenter and return use the backward
        // direction, so going back reverses the slide.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_reset_password, container, false)

        rootLayout = view.findViewById(R.id.resetPasswordRootLayout)
        titleTextView = view.findViewById(R.id.titleTextView)
        messageTextView = view.findViewById(R.id.messageTextView)
        // New recruits see a different title and colour; the rest of the flow is the same.
        if (props.newRecruit) {
            titleTextView.text = StringUtils.getString(R.string.reset_password_recruit_title)
            context?.let {
                titleTextView.setTextColor(ContextCompat.getColor(it, R.color.blue_periVanWinkle))
            }
        }

        authCodeEditText = view.findViewById(R.id.authCodeTextInputEditText)
        // The code, both password fields and the email field each call updateView after every
        // change, so the button state always matches the current text.
        authCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateView()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        newPasswordEditText = view.findViewById(R.id.newPasswordTextInputEditText)
        newPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateView()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        confirmPasswordEditText = view.findViewById(R.id.confirmPasswordTextInputEditText)
        confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateView()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        confirmPasswordTextInputLayout = view.findViewById(R.id.confirmPasswordTextInputLayout)

        updatePasswordButton = view.findViewById(R.id.updatePasswordButton)
        updatePasswordButton.setOnClickListener {
            performPasswordReset()
        }
        resendCodeButton = view.findViewById(R.id.resendCodeButton)
        resendCodeButton.setOnClickListener {
            sendPasswordResetCode()
        }
        // Resend sends to props.email, so with no stored email the button is hidden; INVISIBLE
        // keeps its layout space.
        resendCodeButton.visibility = if (props.email.isEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        backButton = view.findViewById(R.id.backButton)
        backButton.setOnClickListener {
            router.navigateBack()
        }

        emailLayout = view.findViewById(R.id.emailLinearLayout)
        // The email field appears only when the user already has a code; in that case the typed
        // email replaces props.email for validation and submission.
        emailLayout.visibility = if (props.alreadyHaveCode) View.VISIBLE else View.GONE
        emailEditText = view.findViewById(R.id.emailTextInputEditText)
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateView()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        passwordResetSuccessView = view.findViewById(R.id.resetPasswordSuccessView)
        passwordResetSuccessButton = view.findViewById(R.id.passwordResetSuccessButton)
        passwordResetSuccessButton.setOnClickListener {
            router.navigateToLogin()
        }

        passwordResetErrorView = view.findViewById(R.id.resetPasswordErrorView)
        passwordResetErrorButton = view.findViewById(R.id.forgotPasswordErrorButton)
        passwordResetErrorButton.setOnClickListener {
            // Retrying clears the old code and reopens the keyboard on that field before hiding
            // the error panel.
            setupAuthFieldForRetry()
            passwordResetErrorView.visibility = View.GONE
        }

        loadingBlockDialog = LoadingBlockDialog(activity)

        return view
    }

    /**
     * Order of the cases matters. Both password fields empty match, so no error is shown, but the
     * password is still invalid. For "abc"/"abc" the six-character message is shown. For
     * "abcdef"/"abcdeg" the mismatch message is shown. For "abc"/"abd" the mismatch wins over the
     * length message. Only "abcdef"/"abcdef" clears the error and counts as valid.
     */
    fun updateView() {
        val doPasswordsMatch = newPasswordEditText.text.toString() == confirmPasswordEditText.text.toString()
        // Length is counted in characters, so a six-character password passes and a five-character
        // one does not.
        val doesPasswordsMeetLengthRequirement = newPasswordEditText.text.toString().length >= 6
        val isCodeValid = authCodeEditText.text.toString().isNotEmpty()
        // When the field is hidden, the email is taken from Props, so no format check is applied
        // and this is true.
        val isEmailAddressValid = if (props.alreadyHaveCode) {
            Patterns.EMAIL_ADDRESS.matcher(emailEditText.text.toString()).matches()
        } else {
            true
        }

        val isPasswordValid: Boolean

        when {
            doPasswordsMatch && newPasswordEditText.text.toString().isEmpty() -> {
                confirmPasswordTextInputLayout.isEndIconVisible = true
                confirmPasswordEditText.error = null
                isPasswordValid = false
            }
            doPasswordsMatch && !doesPasswordsMeetLengthRequirement -> {
                confirmPasswordTextInputLayout.isEndIconVisible = false
                confirmPasswordEditText.error = StringUtils.getString(R.string.password_must_be_six_characters)
                isPasswordValid = false
            }
            !doPasswordsMatch -> {
                confirmPasswordTextInputLayout.isEndIconVisible = false
                confirmPasswordEditText.error = StringUtils.getString(R.string.passwords_dont_match)
                isPasswordValid = false
            }
            else -> {
                confirmPasswordTextInputLayout.isEndIconVisible = true
                confirmPasswordEditText.error = null
                isPasswordValid = true
            }
        }

        // The button enables only when the password, the code (any non-empty text) and, if shown,
        // the email all pass at once.
        updatePasswordButton.isEnabled = isPasswordValid && doesPasswordsMeetLengthRequirement &&
                isCodeValid && isEmailAddressValid
    }

    private fun performPasswordReset() {
        loadingBlockDialog.show()
        // The code is upper-cased with the default locale, so a lowercase entry is sent in upper
        // case.
        val code = authCodeEditText.text.toString().uppercase(Locale.getDefault())
        // Must match the email source used in updateView, so a typed email is both validated and
        // sent only when alreadyHaveCode is true.
        val email = if (props.alreadyHaveCode) {
            emailEditText.text.toString()
        } else {
            props.email
        }
        val newPassword = newPasswordEditText.text.toString()
        val action: ThunkAction = ActionCreators.resetPassword(code, email, newPassword)
        // Runs on Dispatchers.Main, so the dialog and view changes after await happen on the UI
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The dispatch result must be a Deferred to be awaited; anything else throws a
                // plain Exception, which the TorneraError catch below does not handle, so the
                // loading dialog is not dismissed on that path.
                val deferred = reduxWorker.store.dispatch(action) as? Deferred<*> ?: throw Exception()
                deferred.await()
                loadingBlockDialog.dismiss()
                // The success panel's button goes to login, ending the flow.
                passwordResetSuccessView.visibility = View.VISIBLE
            } catch (error: TorneraError) {
                loadingBlockDialog.dismiss()
                // The error panel stays until its button is pressed, and that button calls
                // setupAuthFieldForRetry.
                passwordResetErrorView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the same show/dispatch/await/dismiss sequence as performPasswordReset, but reports the
     * outcome with a Snackbar on rootLayout instead of the panels. It always targets props.email,
     * even when a different email was typed.
     */
    private fun sendPasswordResetCode() {
        loadingBlockDialog.show()
        val email = props.email
        val action: ThunkAction = ActionCreators.requestResetPassword(email)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val deferred = reduxWorker.store.dispatch(action) as? Deferred<*> ?: throw Exception()
                deferred.await()
                loadingBlockDialog.dismiss()
                Snackbar.make(rootLayout, StringUtils.getString(R.string.password_code_sent), Snackbar.LENGTH_LONG).show()
            } catch (error: TorneraError) {
                loadingBlockDialog.dismiss()
                Snackbar.make(rootLayout, StringUtils.getString(R.string.generic_error_message),
                        Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Emptying the code also runs updateView through the watcher, which disables the update button
     * until a new code is entered.
     */
    private fun setupAuthFieldForRetry() {
        authCodeEditText.setText("")
        authCodeEditText.requestFocus()

        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 requests the keyboard with no extra show options, so the user can type the new
        // code at once.
        imm.showSoftInput(authCodeEditText, 0)
    }

    /**
     * Serializable so it can travel in the arguments bundle. email is the resend target and the
     * default reset email. alreadyHaveCode switches to a typed, validated email. newRecruit only
     * changes the title.
     */
    data class Props(
        var email: String,
        var alreadyHaveCode: Boolean,
        var newRecruit: Boolean,
    ) : Serializable

    /**
     * The screen draws its own title and back button, so the action bar is hidden and its title is
     * left empty.
     */
    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun titleForActionBar(): String {
        return ""
    }
}
