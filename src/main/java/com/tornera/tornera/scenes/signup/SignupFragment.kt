/*
 * Runs a three-step password reset form inside one fragment: the user enters a phone number, then
 * the received code, then a new password twice. switchForm shows one step's view group, hides the
 * others, and updates the progress bar and toolbar title to match. Phone and password submissions
 * go through SignupViewModel. Its requestFormResult and passFormResult LiveData show and dismiss a
 * blocking loading dialog, show error toasts, and move the form to the next step or to login.
 */
package com.tornera.tornera.scenes.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.scenes.onboarding.profile.ContactUpdateViewModel
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * Lets users request a code by phone and use it to set a new password
 */
class SignupFragment : BaseFragment() {
    private lateinit var formProgressionBar: LinearProgressIndicator
    private lateinit var toolbar: Toolbar
    private lateinit var enterPhoneViewGroup: ViewGroup
    private lateinit var enterCodeViewGroup: ViewGroup
    private lateinit var createPassViewGroup: ViewGroup
    private lateinit var phoneEditText: EditText
    private lateinit var codeEditText: EditText
    private lateinit var pass1EditText: EditText
    private lateinit var pass2EditText: EditText
    private lateinit var submitCodeButton: Button
    private lateinit var resendCodeTextView: TextView
    private lateinit var createPassButton: Button
    private lateinit var phoneProceedButton: Button
    private lateinit var viewModel: SignupViewModel
    lateinit var loadingBlockDialog: LoadingBlockDialog

    /**
     * The order of these pages matters. switchForm uses each page's position to index both the
     * view group list and the title list, so a new page needs an entry at the same position in
     * both.
     */
    enum class FormPage {
        ENTER_PHONE, ENTER_CODE, CREATE_PASSWORD
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so its state outlives the fragment's view
        // being rebuilt.
        viewModel = ViewModelProvider(this)[SignupViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new dialog is created for each view so it binds to the current activity. The observers
        // below show and dismiss it.
        loadingBlockDialog = LoadingBlockDialog(activity)
        formProgressionBar = view.findViewById(R.id.progress)
        toolbar = view.findViewById(R.id.toolbar)
        enterPhoneViewGroup = view.findViewById(R.id.enterPhoneViewGroup)
        enterCodeViewGroup = view.findViewById(R.id.enterCodeViewGroup)
        createPassViewGroup = view.findViewById(R.id.createPassViewGroup)
        phoneEditText = view.findViewById(R.id.phoneEditText)
        codeEditText = view.findViewById(R.id.codeEditText)
        pass1EditText = view.findViewById(R.id.pass1EditText)
        pass2EditText = view.findViewById(R.id.pass2EditText)
        submitCodeButton = view.findViewById(R.id.submitCodeButton)
        resendCodeTextView = view.findViewById(R.id.resendCodeTextView)
        createPassButton = view.findViewById(R.id.createPassButton)
        // The proceed button on the phone step is found by the loginButton id from the layout.
        phoneProceedButton = view.findViewById(R.id.loginButton)
        toolbar.setNavigationIcon(R.drawable.back_arrow_green)
        toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack();
        }
        // The form always starts on the phone step when the view is built, so an earlier step is
        // not restored after the view is rebuilt.
        switchForm(FormPage.ENTER_PHONE)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed. A successful
        // code request moves the form to the code step. An error keeps the user on the phone step
        // and shows the result's message in a toast.
        viewModel.requestFormResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                ContactUpdateViewModel.Result.LOADING -> {
                    loadingBlockDialog.show() // View loading animation
                }
                ContactUpdateViewModel.Result.SUCCESS -> {
                    loadingBlockDialog.dismiss() // Remove loading animation
                    switchForm(FormPage.ENTER_CODE)
                }
                ContactUpdateViewModel.Result.ERROR -> {
                    loadingBlockDialog.dismiss()
                    Toast.makeText(requireContext(), result.msg, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
        // A success here ends the flow: a toast confirms the reset, and the host activity, cast to
        // MainActivity, is asked to navigate to login.
        viewModel.passFormResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                ContactUpdateViewModel.Result.LOADING -> {
                    loadingBlockDialog.show()
                }
                ContactUpdateViewModel.Result.SUCCESS -> {
                    loadingBlockDialog.dismiss()
                    Toast.makeText(
                        requireContext(),
                        R.string.password_reset_success,
                        Toast.LENGTH_LONG
                    ).show()
                    (activity as MainActivity).navigateToLogin()
                }
                ContactUpdateViewModel.Result.ERROR -> {
                    loadingBlockDialog.dismiss()
                    Toast.makeText(requireContext(), result.msg, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
        phoneProceedButton.setOnClickListener {
            val phone = phoneEditText.text.toString()
            // This is only a length check. Any seven or more characters pass, for example 1234567,
            // while shorter input sets a field error and sends no request.
            if (phone.length < 7) {
                phoneEditText.error = requireContext().getString(R.string.enter_valid_phone)
                return@setOnClickListener
            }
            viewModel.requestResetCode(phone)
        }
        submitCodeButton.setOnClickListener {
            val code = codeEditText.text.toString()
            // No request is made at this step. The code is stored on the view model and the form
            // moves straight to the password step.
            if (code.isBlank()) {
                codeEditText.error = requireContext().getString(R.string.enter_code)
                return@setOnClickListener
            }
            viewModel.code = code
            switchForm(FormPage.CREATE_PASSWORD)
        }
        resendCodeTextView.setOnClickListener {
            // The code is resent to the phone number held by the view model, or to an empty string
            // when it holds none.
            viewModel.requestResetCode(viewModel.phone ?: "")
        }
        createPassButton.setOnClickListener {
            val p1 = pass1EditText.text.toString()
            val p2 = pass2EditText.text.toString()
            // Both errors are set on the first password field. Whitespace-only input counts as
            // blank, and the match check compares the raw strings, so trailing spaces matter.
            if (p1.isBlank() || p2.isBlank()) {
                pass1EditText.error = requireContext().getString(R.string.password_blank_error)
                return@setOnClickListener
            }
            if (p1 != p2) {
                pass1EditText.error = requireContext().getString(R.string.passwords_identitical_error)
                return@setOnClickListener
            }
            // Only p1 is passed, because both entries are equal at this point.
            viewModel.requestResetPass(p1)
        }

    }

    private fun switchForm(formPage: FormPage) {
        // This gives the percentage of steps reached, counting the current one. With three groups,
        // index 0 gives 33, index 1 gives 66 and index 2 gives 100, since the float result is
        // truncated.
        fun calcProgress(c: List<ViewGroup>, i: Int): Int {
            return ((i + 1).toFloat() / c.size.toFloat() * 100).toInt()
        }

        val c = listOf(enterPhoneViewGroup, enterCodeViewGroup, createPassViewGroup)
        val titles = listOf(
            R.string.get_code,
            R.string.enter_code_title,
            R.string.create_password_title
        )
        val i = FormPage.values().indexOf(formPage)
        formProgressionBar.progress = calcProgress(c, i)
        toolbar.setTitle(titles[i])
        // Exactly one group stays visible. Using GONE rather than INVISIBLE lets the shown group
        // take up the space of the hidden ones.
        c.forEachIndexed { index, viewGroup ->
            viewGroup.visibility = if (index == i) View.VISIBLE else View.GONE
        }
    }

    /**
     * The fragment draws its own toolbar with a back arrow and a per-step title, set up in
     * onViewCreated.
     */
    override fun shouldShowActionBar(): Boolean {
        return false
    }

    companion object {
        fun newInstance() = SignupFragment()
    }
}
