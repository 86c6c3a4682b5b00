/*
 * Runs Stripe Express onboarding inside a WebView and reports a single success-or-failure boolean
 * to the parent FragmentManager under STRIPE_RESULT_KEY. First, loadStripe reads the current user
 * id from the Redux store and builds refresh and return URLs from Constants.torneraBaseUrl. It
 * then hands the auth token to TorneraKmp, collects the account-creation flow and loads the
 * returned account link. A WebViewClient inspects each finished page and each load error to pick
 * the outcome; one localhost branch first posts an auth code taken from the URL tail through
 * Redux. Every path funnels into setSuccessResult, where hasProcessedResult lets only the first
 * outcome through and the result is sent only while the fragment is RESUMED.
 */
package com.tornera.tornera.scenes.stripe

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.apollographql.apollo.tornera.type.PayoutAccountStatus
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.Constants
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.myinfo.MyInfoFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.kmp.TorneraKmp
import com.tornera.kmp.domain.useCase.CreateStripeExpressAccountUseCase
import com.tornera.kmp.domain.model.LoadingEvent

import java.io.Serializable

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import redux.api.Store

class StripeFragment : BaseFragment() {
    companion object {
        const val STRIPE_RESULT_KEY = "str`ipe_result_key"
        const val SUCCESS_KEY = "success"
        /**
         * Stores Props in the arguments bundle under "props", which onCreate reads back. Creating
         * the fragment any other way leaves that key missing and makes the cast in onCreate throw.
         */
        fun newInstance(props: Props): StripeFragment {
            val fragment = StripeFragment()
            fragment.arguments = Bundle()
            fragment.requireArguments().putSerializable("props", props)
            return fragment
        }
    }

    /**
     * Implements Serializable so the whole object can travel through the arguments Bundle and be
     * restored by the framework. payoutAccountStatus is the only field that may be null.
     */
    data class Props(
        val payoutAccountStatus: PayoutAccountStatus?,
        val firstName: String,
        val lastName: String,
        val email: String,
        val phone: String,
        val isCarrier: Boolean,
    ): Serializable

    /**
     * Gives both the number of trailing URL characters taken as the auth code and the minimum
     * localhost URL length that triggers the auth-code branch.
     */
    val STRIPE_AUTH_CODE_SIZE = 35
    lateinit var webView: WebView
    lateinit var parentLayout: LinearLayout
    var reduxSubscription: Store.Subscription? = null
    private lateinit var toolbar: Toolbar

    lateinit var props: Props

    /**
     * Resolved when the fragment is constructed; the !! throws if ReduxWorker.sharedInstance has
     * not been set by then.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    // Loading Dialog
    internal lateinit var loadingBlockDialog: LoadingBlockDialog

    /**
     * Set by the first setSuccessResult call and never cleared, so each fragment instance reports
     * at most one outcome.
     */
    private var hasProcessedResult = false
    /**
     * One use case per fragment instance, invoked from loadStripe.
     */
    private val createStripeExpressAccountUseCase = CreateStripeExpressAccountUseCase()

    /**
     * Covers the deprecated getSerializable(String) and setHasOptionsMenu calls below.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A cast rather than a safe cast, so missing or foreign arguments crash here instead of
        // failing later.
        props = arguments?.getSerializable("props") as Props
        loadingBlockDialog = LoadingBlockDialog(activity)
        setHasOptionsMenu(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_stripe, container, false)

        // webView must be assigned before loadStripe runs, because its Success handler calls
        // webView.loadUrl.
        webView = view.findViewById(R.id.webView)
        
        // Set up toolbar
        toolbar = view.findViewById(R.id.toolbar)
        // Popping the back stack removes this fragment, so onPause sees isRemoving and records
        // failure unless a result already exists.
        toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // parentLayout is assigned only when the host is a MyInfoFragment; in any other host it
        // stays uninitialized, and reading it throws UninitializedPropertyAccessException.
        val parent = parentFragment
        if (parent != null && parent is MyInfoFragment) {
            parentLayout = parent.rootLayout
        }

        //Add data to view
        loadStripe()

        webView.settings.javaScriptEnabled = true

        // Branches run top to bottom, and their order matters: the refresh and confirmation URLs
        // are longer than 35 characters. If the length check came first, they would be handled as
        // auth-code URLs.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Log current URL for debugging
                LoggingManager.logMessage(javaClass.toString(), "WebView URL: $url", LoggingManager.LogLevel.INFO)
                
                // Refresh and return URLs are built from Constants.torneraBaseUrl. They only
                // reach these localhost branches when that base URL points at localhost. Otherwise
                // the broader "success"/"failure" substring checks below apply.
                if (url != null && url.startsWith("http://localhost")) {
                    LoggingManager.logMessage(javaClass.toString(), "🏠 LOCALHOST CALLBACK DETECTED", LoggingManager.LogLevel.INFO)
                    
                    if (url.contains("stripe-express-registration-refresh")) {
                        // Refresh URL: user pressed back button, Stripe not completed
                        LoggingManager.logMessage(javaClass.toString(), "🔄 REFRESH URL - User pressed back button in Stripe", LoggingManager.LogLevel.INFO)
                        setSuccessResult(false)
                    } else if (url.contains("stripe-express-registration-confirmation")) {
                        // Return URL: Stripe flow completed
                        LoggingManager.logMessage(javaClass.toString(), "✅ RETURN URL - Stripe flow completed successfully", LoggingManager.LogLevel.INFO)
                        setSuccessResult(true)
                        // Only close if fragment is still in the container (not already closing)
                        if (isAdded && activity != null) {
                            LoggingManager.logMessage(javaClass.toString(), "🚪 Closing Stripe WebView after successful completion", LoggingManager.LogLevel.INFO)
                            parentFragmentManager.popBackStack()
                        }
                    } else if (url == "http://localhost/" || url == "http://localhost") {
                        // Plain localhost - user clicked "Return to Bellhop" button
                        LoggingManager.logMessage(javaClass.toString(), "🚪 PLAIN LOCALHOST - User clicked 'Return to Bellhop' after completing Stripe", LoggingManager.LogLevel.INFO)
                        setSuccessResult(true)
                        // Only close if fragment is still in the container (not already closing)
                        if (isAdded && activity != null) {
                            LoggingManager.logMessage(javaClass.toString(), "🚪 Closing Stripe WebView after user returned", LoggingManager.LogLevel.INFO)
                            parentFragmentManager.popBackStack()
                        }
                    } else if (url.length >= STRIPE_AUTH_CODE_SIZE) {
                        loadingBlockDialog.show()
                        webView.visibility = View.INVISIBLE

                        // The auth code is taken from the end of the URL
                        val stripeAuthCode = url.substring(url.length - STRIPE_AUTH_CODE_SIZE)

                        // Runs outside lifecycleScope, so the dispatch and await continue even if
                        // the fragment is destroyed meanwhile. setSuccessResult still guards on
                        // the lifecycle state.
                        GlobalScope.launch(Dispatchers.Main) {
                            try {
                                // A dispatch result that is not a Deferred throws here, and the
                                // Throwable branch turns that into failure.
                                val deferred = reduxWorker.store.dispatch(ActionCreators.postStripeAuthCode(stripeAuthCode)) as? Deferred<*> ?: throw Exception()
                                deferred.await()
                                setSuccessResult(true)
                            } catch (e: TorneraError) {
                                LoggingManager.logMessage(javaClass.toString(), "Error submitting stripe auth code", LoggingManager.LogLevel.ERROR)
                                setSuccessResult(false)
                            } catch (e: Throwable) {
                                setSuccessResult(false)
                            } finally {
                                loadingBlockDialog.dismiss()
                            }
                        }
                    } else {
                        LoggingManager.logMessage(javaClass.toString(), "🚫 LOCALHOST URL too short for auth code extraction: $url (length: ${url.length})", LoggingManager.LogLevel.INFO)
                        setSuccessResult(false)
                    }
                } else if (url != null && url.contains("success")) {
                    setSuccessResult(true)
                } else if (url != null && url.contains("failure")) {
                    setSuccessResult(false)
                } else {
                    super.onPageFinished(view, url)
                }
            }

            // Uses the four-argument deprecated overload, which receives only an error code and
            // the failing URL string rather than a request object.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                LoggingManager.logMessage(javaClass.toString(), "🚫 WebView Error: $description for URL: $failingUrl", LoggingManager.LogLevel.ERROR)
                
                // A localhost error means the user clicked the return button
                if (failingUrl != null && failingUrl.startsWith("http://localhost")) {
                    LoggingManager.logMessage(javaClass.toString(), "🚪 LOCALHOST ERROR - User clicked 'Return to Bellhop' after completing Stripe", LoggingManager.LogLevel.INFO)
                    setSuccessResult(true)
                    // Only close if fragment is still in the container (not already closing)
                    if (isAdded && activity != null) {
                        LoggingManager.logMessage(javaClass.toString(), "🚪 Closing Stripe WebView after user returned", LoggingManager.LogLevel.INFO)
                        // Posts the pop through the activity's UI thread. The isAdded and activity
                        // checks above are evaluated before the posted block runs.
                        activity?.runOnUiThread {
                            parentFragmentManager.popBackStack()
                        }
                    }
                } else {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }
            }
        }

        return view
    }

    /**
     * The flag is set before the lifecycle check, so a call made while not RESUMED still consumes
     * the one allowed result without sending anything. This happens, for example, when loadStripe
     * fails during onCreateView.
     */
    internal fun setSuccessResult(result: Boolean) {
        // Prevent duplicate calls
        if (hasProcessedResult) {
            LoggingManager.logMessage(javaClass.toString(), "⚠️ Result already processed, skipping duplicate", LoggingManager.LogLevel.INFO)
            return
        }
        hasProcessedResult = true
        
        LoggingManager.logMessage(javaClass.toString(), "📤 Setting fragment result: success=$result", LoggingManager.LogLevel.INFO)

        // Results are delivered only in RESUMED. Paired with the pop calls that follow
        // setSuccessResult(true), this sends the result before the fragment leaves that state.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            parentFragmentManager.setFragmentResult(STRIPE_RESULT_KEY, Bundle().apply { putBoolean(
                SUCCESS_KEY,
                result
            ) })
        }
    }

    /**
     * Reports the stripe screen to analytics on each resume, not once per creation.
     */
    override fun onResume() {
        super.onResume()

        analyticsManager.reportScreen(context, AnalyticsManager.Screens.stripe)
    }

    override fun onPause() {
        // Closing the screen counts as failure unless a result was already recorded. This has to
        // come before super.onPause so the state is still RESUMED.
        if (isRemoving || activity?.isFinishing == true) {
            setSuccessResult(false)
        }
        super.onPause()
    }

    /**
     * Called from onCreateView, so its early failure path runs before RESUMED and sets the
     * processed flag without delivering a result.
     */
    fun loadStripe() {
        // Get current user data from Redux state
        val state = reduxWorker.store.state as AppState
        val currentUserId = state.torneraState.metaState.currentUserId
        
        if (currentUserId == null) {
            LoggingManager.logMessage(javaClass.toString(), "No current user ID found", LoggingManager.LogLevel.ERROR)
            setSuccessResult(false)
            return
        }
        
        // Workforce user ID is stored as a UUID string
        val workforceUserId = currentUserId.toString().lowercase()
        
        LoggingManager.logMessage(javaClass.toString(), "Using NEW Workforce Stripe Connect API", LoggingManager.LogLevel.INFO)
        LoggingManager.logMessage(javaClass.toString(), "Account Code: $workforceUserId", LoggingManager.LogLevel.INFO)
        
        // Dynamic URLs that adapt to different environments
        val refreshUrl = "${Constants.torneraBaseUrl}stripe-express-registration-refresh/"
        val returnUrl = "${Constants.torneraBaseUrl}stripe-express-registration-confirmation/"
        
        LoggingManager.logMessage(javaClass.toString(), "Environment URLs:", LoggingManager.LogLevel.INFO)
        LoggingManager.logMessage(javaClass.toString(), "Refresh URL: $refreshUrl", LoggingManager.LogLevel.INFO)
        LoggingManager.logMessage(javaClass.toString(), "Return URL: $returnUrl", LoggingManager.LogLevel.INFO)
        
        LoggingManager.logMessage(javaClass.toString(), "✅ About to start lifecycleScope.launch", LoggingManager.LogLevel.INFO)
        // Tied to the fragment lifecycle, so collection is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            try {
                LoggingManager.logMessage(javaClass.toString(), "🚀 Starting Stripe Connect API call...", LoggingManager.LogLevel.INFO)

                val currentAuthToken = ReduxWorker.authToken
                // Logs only "***" or "EMPTY", never the token value itself.
                LoggingManager.logMessage(javaClass.toString(), "🔐 Current auth token: ${if (currentAuthToken.isNotEmpty()) "***" else "EMPTY"}", LoggingManager.LogLevel.ERROR)
                LoggingManager.logMessage(javaClass.toString(), "🔧 Setting auth token in TorneraKmp...", LoggingManager.LogLevel.ERROR)

                // TorneraKmp reads the token from this global. It must be set before the use case
                // is invoked, or the request may go out without current credentials.
                TorneraKmp.setAuthToken(currentAuthToken)
                LoggingManager.logMessage(javaClass.toString(), "🏗️ Creating use case flow...", LoggingManager.LogLevel.ERROR)

                val flow = createStripeExpressAccountUseCase.invoke(
                    accountCode = workforceUserId,
                    refreshUrl = refreshUrl,
                    returnUrl = returnUrl,
                    country = "US",
                    businessType = "individual"
                )

                LoggingManager.logMessage(javaClass.toString(), "📡 Flow created, starting collection...", LoggingManager.LogLevel.INFO)

                // Each Success emission loads its link, so a flow emitting Success more than once
                // reloads the WebView each time.
                flow.collect { loadingEvent ->
                    when (loadingEvent) {
                        is LoadingEvent.Loading -> {
                            LoggingManager.logMessage(javaClass.toString(), "Loading Stripe Connect...", LoggingManager.LogLevel.INFO)
                        }
                        is LoadingEvent.Success -> {
                            val response = loadingEvent.data
                            val accountLinkUrl = response.accountLinkUrl
                            LoggingManager.logMessage(javaClass.toString(), "✅ Workforce Stripe Connect Response: $response", LoggingManager.LogLevel.INFO)
                            LoggingManager.logMessage(javaClass.toString(), "🔗 Loading account link: $accountLinkUrl", LoggingManager.LogLevel.INFO)

                            // Load the Stripe onboarding URL in the WebView on UI thread
                            activity?.runOnUiThread {
                                webView.loadUrl(accountLinkUrl)
                            }
                        }
                        is LoadingEvent.Error -> {
                            val error = loadingEvent.error
                            // Wrapped so that an exception while formatting the error fields
                            // cannot prevent the failure result below.
                            try {
                                LoggingManager.logMessage(javaClass.toString(), "❌ Workforce Stripe Connect Error: ${error.javaClass.simpleName}", LoggingManager.LogLevel.ERROR)
                                LoggingManager.logMessage(javaClass.toString(), "❌ Error type: ${error.type}", LoggingManager.LogLevel.ERROR)
                                LoggingManager.logMessage(javaClass.toString(), "❌ Error responseCode: '${error.responseCode}'", LoggingManager.LogLevel.ERROR)
                                LoggingManager.logMessage(javaClass.toString(), "❌ Error responseMessage: '${error.responseMessage}'", LoggingManager.LogLevel.ERROR)
                                LoggingManager.logMessage(javaClass.toString(), "❌ Error message: '${error.message}'", LoggingManager.LogLevel.ERROR)
                                LoggingManager.logMessage(javaClass.toString(), "❌ Error stackTrace: ${error.stackTraceToString()}", LoggingManager.LogLevel.ERROR)
                            } catch (e: Exception) {
                                LoggingManager.logMessage(javaClass.toString(), "❌ Error logging exception details: $e", LoggingManager.LogLevel.ERROR)
                            }
                            // Marshalled to the UI thread like the Success branch. It is skipped
                            // if activity is null, and setSuccessResult still ignores it if the
                            // fragment is not RESUMED.
                            activity?.runOnUiThread {
                                setSuccessResult(false)
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                LoggingManager.logMessage(javaClass.toString(), "❌ Exception in Stripe Connect: $e", LoggingManager.LogLevel.ERROR)
                activity?.runOnUiThread {
                    setSuccessResult(false)
                }
            }
        }
    }

    /**
     * Returns false because this screen supplies its own toolbar from fragment_stripe for back
     * navigation.
     */
    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
