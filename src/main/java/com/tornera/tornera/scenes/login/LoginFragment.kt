/*
 * Drives the email-and-password login screen. It collects both fields into a mutable ViewState,
 * enables the login button only for a well-formed email and a non-empty password, and renders
 * loading and error state. A login click dispatches a login action to the Redux store. Once that
 * completes, it sets the shared auth token and waits briefly for remote config; any exception
 * lands in loginFailure. Success is handled in onStateChanged instead: while subscribed between
 * onResume and onPause, each store change that shows a current user calls loginSuccess until that
 * user has been handled once. loginSuccess records crash-reporting, analytics and messaging
 * identity, saves profile stats and routes through the LoginRouter created in onCreate.
 */
package com.tornera.tornera.scenes.login

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ImNewHereBottomSheetDialog
import com.tornera.tornera.dialogs.ImNewHereBottomSheetDialogListenerInterface
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.RemoteConfigListener
import com.tornera.tornera.utils.TestingManager
import com.tornera.tornera.utils.ThrottleOnClickListener
import com.tornera.tornera.workers.ProfileWorker
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.TutorialWorker
import com.tornera.tornera.workers.TutorialWorkerInterface
import com.tornera.tornera.workers.UnreadJobsWorker
import com.tornera.tornera.workers.UnreadJobsWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.kmp.TorneraKmp
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Locale
import java.util.Properties
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import redux.api.Store

/**
 * Acts as its own store subscriber and as the listener for the new-here bottom sheet, so the store
 * callback and the sheet's two buttons all arrive in this fragment.
 */
class LoginFragment : BaseFragment(), Store.Subscriber, ImNewHereBottomSheetDialogListenerInterface {

    /**
     * Render model mutated in place by the text watchers, focus listeners, onStateChanged and
     * loginFailure. updateView reads the loading flags, error visibility, error text and the two
     * field values from it. The email value starts as an empty string, which fails the email
     * pattern, so the first render leaves the button disabled.
     */
    data class ViewState(var emailTextFieldEditing: Boolean= false,
                         var emailTextFieldValue: String?= "",
                         var errorViewVisible: Boolean= false,
                         var forgotPasswordErrorMessage: String?= null,
                         var forgotPasswordErrorTitle: String?= null,
                         var forgotPasswordErrorViewVisible: Boolean= false,
                         var forgotPasswordTextFieldValue: String?= null,
                         var forgotPasswordViewVisible: Boolean= false,
                         var loggingIn: Boolean= false,
                         var loginErrorMessage: String?= null,
                         var passwordTextFieldEditing: Boolean= false,
                         var passwordTextFieldValue: String?= null,
                         var resettingPassword: Boolean= false,
                         var user: User?= null)

    companion object Static {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    var tutorialWorker: TutorialWorkerInterface = TutorialWorker.sharedInstance
    /**
     * The non-null assertion makes constructing the fragment throw if the shared ReduxWorker does
     * not exist yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    var unreadJobsWorker: UnreadJobsWorkerInterface = UnreadJobsWorker.sharedInstance
    lateinit var router: LoginRouterInterface
    /**
     * Assigned in onResume and released in onPause, so onPause depends on onResume having run
     * first; reading an unassigned lateinit throws.
     */
    lateinit var reduxSubscription: Store.Subscription
    lateinit var emailEditText: TextInputEditText
    lateinit var passwordEditText: TextInputEditText
    private lateinit var loginButton: Button
    private lateinit var errorLinearLayout: LinearLayout
    private lateinit var errorTextView: TextView
    lateinit var loadingBlockDialog: LoadingBlockDialog
    var imNewHereBottomSheetDialog: ImNewHereBottomSheetDialog? = null
    private lateinit var resetPasswordButton: Button
    private lateinit var backButton: Button

    var viewState = ViewState()
    /**
     * Keeps loginSuccess from running more than once per resume: it is set once a complete user is
     * found and cleared in onResume.
     */
    private var loginHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router = LoginRouter(this)
        // Enter and exit use the forward shared-axis motion along X, while reenter and return use
        // the backward one, so going in and coming back slide in opposite directions.
        val axis = MaterialSharedAxis(MaterialSharedAxis.X, false)
        val axisPop = MaterialSharedAxis(MaterialSharedAxis.X, true)
        val certainTransition = axisPop
        enterTransition = certainTransition
        reenterTransition = axis
        exitTransition = certainTransition
        returnTransition = axis
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_login, container, false)

        emailEditText = view.findViewById(R.id.emailTextInputEditText)
        passwordEditText = view.findViewById(R.id.passwordTextInputEditText)

        loginButton = view.findViewById(R.id.loginButton)
        loginButton.setOnClickListener(object : ThrottleOnClickListener() {
            override fun onThrottledClick(view: View) {
                activity ?: return
                // The keyboard is hidden only when the password field is attached to a window,
                // because hideSoftInputFromWindow needs its token. Both fields are read as plain
                // strings at click time.
                if (passwordEditText.windowToken != null) {
                    hideKeyboard(activity as Context, passwordEditText.windowToken)
                }
                performLogin(emailEditText.text.toString(), passwordEditText.text.toString())
            }
        })

        errorLinearLayout= view.findViewById(R.id.errorLinearLayout)
        errorTextView= view.findViewById(R.id.errorTextView)

        resetPasswordButton = view.findViewById(R.id.resetPasswordButton)
        resetPasswordButton.setOnClickListener {
            // Passes whatever is typed in the email field, possibly empty, to the forgot-password
            // route with the flag false; newRecruitButtonClicked uses the same route with an empty
            // string and true.
            router.navigateToForgotPassword(emailEditText.text.toString(),false)
        }
        backButton = view.findViewById(R.id.backButton)
        backButton.setOnClickListener {
            router.navigateBackToLanding()
        }

        setupEditTexts()

        // Created once per view; updateView, loginSuccess and loginFailure all show or dismiss
        // this same instance.
        loadingBlockDialog = LoadingBlockDialog(activity)
        return view
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.login)
        // Clearing the flag before subscribing lets a user already present in the store be handled
        // again by the next state change after a resume.
        loginHandled = false
        reduxSubscription = reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription.unsubscribe()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items already added to the menu, so this screen shows none.
        menu.clear()
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun titleForActionBar(): String {
        return getString(R.string.login)
    }

    /**
     * Every focus or text change writes into viewState and re-renders at once, so the login
     * button's enabled state follows each keystroke.
     */
    private fun setupEditTexts() {
        emailEditText.setOnFocusChangeListener { _, hasFocus ->
            viewState.emailTextFieldEditing = hasFocus
            updateView(viewState)
        }

        emailEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewState.emailTextFieldValue = s.toString()
                updateView(viewState)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            viewState.passwordTextFieldEditing = hasFocus
            updateView(viewState)
        }

        passwordEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewState.passwordTextFieldValue = s.toString()
                updateView(viewState)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // Consume the "done" action while the email field is still empty
        passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && emailEditText.text?.isEmpty() == true) {
                // Returning true swallows the action; returning false lets the default editor
                // handling run.
                true
            } else false
        }
    }

    /**
     * Runs on GlobalScope, so the coroutine is not cancelled when the fragment goes away. It never
     * calls loginSuccess itself; that runs from onStateChanged once the store holds the user.
     */
    fun performLogin(email: String, password: String) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The store's dispatch is expected to return a Deferred for this action. Anything
                // else becomes a plain Exception so it reaches loginFailure, and await rethrows a
                // failed login the same way.
                val action = ActionCreators.login(email, password)
                (reduxWorker.store.dispatch(action) as? Deferred<*> ?: throw Exception()).await()

                // Runs on IO because the latch blocks its thread. The token read from ReduxWorker
                // is handed to TorneraKmp, then the remote-config fetch is awaited for up to five
                // seconds. After that the coroutine continues whether or not the fetch finished,
                // ignoring await's false result on timeout.
                withContext(Dispatchers.IO) {
                    TorneraKmp.setAuthToken(ReduxWorker.authToken)
                    val latch = CountDownLatch(1)
                    RemoteConfig.fetch(object: RemoteConfigListener {
                        override fun onRemoteConfigComplete() {
                            // The listener removes itself on completion, so RemoteConfig does not
                            // keep it after this login.
                            latch.countDown()
                            RemoteConfig.removeListener(this)
                        }
                    })
                    latch.await(5, TimeUnit.SECONDS)
                }
            } catch (exception: Exception) {
                loginFailure(exception)
            }
        }
    }

    /**
     * Called from onStateChanged while loginHandled is false. If the first name, last name or
     * email is missing, it returns before the flag is set, so the next store change tries again.
     */
    fun loginSuccess() {
        activity ?: return
        if (isAdded) {
            val appState = reduxWorker.store.state as AppState

            appState.torneraState.metaState.currentUserId?.let {
                val user = appState.torneraState.userState.users[it]
                if (user != null) {

                    val userName = user.firstName
                    val userLastName = user.lastName
                    val userEmail = user.email

                    userName ?: return
                    userLastName ?: return
                    userEmail ?: return

                    // Set before the side effects below, so a store change they trigger finds the
                    // flag true and does not call this method again for the same user.
                    loginHandled = true

                    // Identity reporting, Intercom registration and the KMP token are all skipped
                    // while testing.
                    if (!TestingManager.sharedInstance.isTesting) {
                        val innerUserName = "$userName $userLastName"

                        // Crash Reporting
                        FirebaseCrashlytics.getInstance().setUserId(it.toString())
                        // The first and last name joined by one space go to both Crashlytics and
                        // Analytics under the user id string.
                        FirebaseCrashlytics.getInstance().setCustomKey("name", innerUserName)
                        FirebaseCrashlytics.getInstance().setCustomKey("email", userEmail)

                        // Analytics
                        if (context != null) {
                            AnalyticsManager.getFirebaseAnalyticsInstance().run {
                                setUserId(it.toString())
                                setUserProperty(AnalyticsManager.PropertyKeys.userName, innerUserName)
                                setUserProperty(AnalyticsManager.PropertyKeys.userEmail, userEmail)
                            }
                        }

                        analyticsManager.reportEvent(
                            context,
                            AnalyticsManager.Events.loginSuccessful,
                            Properties().apply { this[AnalyticsManager.PropertyKeys.userId] = it.toString() }
                        )

                        // Messaging
                        TorneraUtils.registerIntercom(user)

                        // A user without an auth token, or a token without a key, returns here,
                        // which also skips the profile stats, app-state update and navigation
                        // below.
                        val authToken = user.authToken ?: return
                        val authTokenKey = authToken.key ?: return
                        // Logs the id lower-cased with the default locale, while the stats below
                        // are keyed by the upper-cased id.
                        LogInstrumentation.d("UserId:", it.toString().lowercase(Locale.getDefault()))
                        TorneraKmp.setAuthToken(authTokenKey)
                    }

                    // Keep the stats under the upper-case id the removal confirmations read them by
                    ProfileWorker.sharedInstance.setLastProfileStats(requireContext(), it.toString().uppercase(), user.workerStats)

                    // Update AppState
                    (activity as? MainActivity)?.retrieveAppState(user)

                    // Dismissal and navigation happen only while the fragment still has a context.
                    if (context != null) {
                        loadingBlockDialog.dismiss()
                        router.navigateToMainScene()
                    }
                }
            }
        }
    }

    /**
     * The on-screen error is shown only while the fragment is attached. The loginFailed event is
     * reported either way, carrying the exception object as the failure reason and the user id
     * when viewState already holds a user.
     */
    fun loginFailure(error: Exception) {
        if (activity != null && isAdded) {
            viewState.errorViewVisible = true
            loadingBlockDialog.dismiss()
            updateView(viewState)
        }
        val properties = Properties().also {
            viewState.user?.id?.let { id ->
                it[AnalyticsManager.PropertyKeys.userId] = id.toString()
            }
            it[AnalyticsManager.PropertyKeys.failureReason] = error
        }
        analyticsManager.reportEvent(context, AnalyticsManager.Events.loginFailed, properties)
    }

    /**
     * Hides the soft keyboard for the window owning the given token; flag 0 places no extra
     * conditions on hiding.
     */
    fun hideKeyboard(context: Context, windowToken: IBinder) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Rebuilds the store-derived fields of viewState on every change, then renders. noConnection
     * and unreachable both map to cant_connect_to_server, unauthenticated maps to bad_credentials,
     * any other type gives the generic title, and no error gives null text.
     */
    override fun onStateChanged() {
        val appState = reduxWorker.store.state as AppState

        val loginErrorMessage = if (appState.torneraState.userState.loginError != null) {
            when (appState.torneraState.userState.loginError?.type) {
                TorneraError.Type.noConnection -> getString(R.string.cant_connect_to_server)
                TorneraError.Type.unreachable -> getString(R.string.cant_connect_to_server)
                TorneraError.Type.unauthenticated -> getString(R.string.bad_credentials)
                else -> getString(R.string.generic_error_title)
            }
        } else null

        var forgotPasswordErrorTitle: String?= null
        var forgotPasswordErrorMessage: String?= null

        // Any reset-password error maps to the same generic title and message; its type is not
        // consulted.
        if (appState.torneraState.userState.resetPasswordError != null)  {
            forgotPasswordErrorTitle = getString(R.string.generic_error_title)
            forgotPasswordErrorMessage = getString(R.string.generic_error_message)
        }

        // VM Changes
        val user: User?
        val currentUserId = appState.torneraState.metaState.currentUserId
        // The user is null when no current id is set or when the id has no entry in users.
        if (currentUserId == null) {
            user = null
        } else {
            user = appState.torneraState.userState.users[currentUserId]
        }

        user?.let {
            // Runs on store changes while a current user exists, until loginSuccess has handled
            // the user once since the fragment last resumed.
            if (!loginHandled) {
                loginSuccess()
            }
        }

        // Loading and error-text fields are overwritten from the store each time, while
        // errorViewVisible and the field values keep what the listeners and loginFailure last set.
        viewState.loggingIn = appState.torneraState.userState.loggingIn
        viewState.loginErrorMessage = loginErrorMessage
        viewState.resettingPassword = appState.torneraState.userState.resettingPassword

        viewState.forgotPasswordErrorMessage = forgotPasswordErrorMessage
        viewState.forgotPasswordErrorTitle = forgotPasswordErrorTitle
        viewState.user = user
        updateView(viewState)
    }

    /**
     * Posts the render to the UI thread so callers on any thread can use it, and does nothing once
     * the fragment has no activity or is detached.
     */
    fun updateView(viewState: ViewState) {
        activity ?: return
        if (isAdded) {

            activity?.runOnUiThread {
                // The blocking dialog stays up while either a login or a password reset is in
                // flight.
                if (viewState.loggingIn || viewState.resettingPassword) {
                    loadingBlockDialog.show()
                } else {
                    loadingBlockDialog.dismiss()
                }

                // INVISIBLE rather than GONE keeps the error row's space reserved, so the layout
                // does not shift when the row appears.
                errorLinearLayout.visibility = if (viewState.errorViewVisible) View.VISIBLE else View.INVISIBLE
                errorTextView.text = viewState.loginErrorMessage

                loginButton.isEnabled = viewState.emailTextFieldValue?.let {
                    Patterns.EMAIL_ADDRESS.matcher(it).matches()
                } ?: false && viewState.passwordTextFieldValue?.isNotEmpty() ?: false
            }
        }
    }

    override fun newRecruitButtonClicked() {
        // Closes the sheet if one is showing, then opens the forgot-password route with no
        // prefilled email and the flag set to true.
        imNewHereBottomSheetDialog?.dismiss()
        router.navigateToForgotPassword("", true)
    }

    override fun becomeAProButtonClicked() {
        // Nothing happens when signupUrl returns null.
        TorneraManager.signupUrl()?.let {
            router.openUrlOutsideOfApp(it)
        }
    }
}
