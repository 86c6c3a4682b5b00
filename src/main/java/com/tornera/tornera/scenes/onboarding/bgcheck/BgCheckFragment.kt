/*
 * Runs the background-check onboarding step. It asks ActionCreators for the background report URL
 * and opens that page in a WebView when the status is "created"; any other answer counts as a
 * cleared check. A cleared check shows the success view, records the last onboarding page and then
 * either pops the back stack or posts a fragment result. onCreateView binds the views and shows
 * the loading state, onViewCreated installs the WebView client and starts the first fetch, and the
 * button starts a new fetch. A Redux subscription held from onResume to onPause keeps userId
 * current.
 */
package com.tornera.tornera.scenes.onboarding.bgcheck

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.onboarding.OnboardingRemoteService
import com.tornera.tornera.scenes.onboarding.profile.StepSuccessView
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.state.bgreport.model.BgReportUrl
import com.nineoldandroids.animation.ValueAnimator
import java.util.Date
import java.util.Properties
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import redux.api.Store

class BgCheckFragment : BaseFragment(), Store.Subscriber {

    private var userId: String? = null
    /**
     * Counts fetches in the current round. The button resets it to 0. In the catch block, a first
     * failure leaves it at 1, so one retry runs; a second failure brings it to 2, so the error
     * toast is shown instead.
     */
    var backgroundCheckAttempts = 0
    private val service = OnboardingRemoteService.newInstance()
    private lateinit var progressBar: ProgressBar
    private lateinit var stepSuccessView: StepSuccessView
    private lateinit var checkStatusButton: Button
    private lateinit var webView: WebView
    private lateinit var webViewBorder: LinearLayout
    private lateinit var bgCheckTextView: TextView

    private lateinit var reduxSubscription: Store.Subscription

    /**
     * The !! throws while the fragment is being constructed if ReduxWorker.sharedInstance is still
     * null, so the worker must exist first.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    /**
     * Stays true until the first URL is loaded. After that, a "created" response only shows an
     * instruction toast and leaves the loaded page alone.
     */
    var needsLoading: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_bg_check, container, false)
        bgCheckTextView = view.findViewById(R.id.bgCheckTextView)
        stepSuccessView = view.findViewById(R.id.stepSuccessView)
        checkStatusButton = view.findViewById(R.id.checkStatusButton)
        progressBar = view.findViewById(R.id.progressBar)
        webView = view.findViewById(R.id.webView)
        webViewBorder = view.findViewById(R.id.webViewBorder)

        showLoading()

        return view
    }

    companion object {
        /**
         * Request key passed to setFragmentResult when the check has cleared and shouldPop is
         * false.
         */
        const val SUBMIT_SUCCESS = "BgCheckFragment"

        private const val SHOULD_POP = "shouldPop"

        /**
         * statusIsCleared reads the shouldPop flag stored here to choose between popping the back
         * stack and posting SUBMIT_SUCCESS.
         */
        fun newInstance(shouldPop: Boolean = false) = BgCheckFragment().apply {
            arguments = Bundle().apply {
                putBoolean(SHOULD_POP, shouldPop)
            }
        }

    }

    /* *******************************************************************
      *                        Redux
      * *****************************************************************/

    override fun onStateChanged() {
        val appState = reduxWorker.store?.state as AppState
        // statusIsCleared reads userId when it records the last page; while it is null, an empty
        // string is sent.
        userId = appState.torneraState.metaState.currentUserId?.toString()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unsubscribe in onPause, so state changes made while the fragment is
        // paused are not seen.
        reduxSubscription = reduxWorker.store?.subscribe(this)!!
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription.unsubscribe()
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {

            // The form is revealed only while the progress bar is visible. After showForm hides
            // the progress bar, later page loads inside the WebView leave the layout unchanged.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Check if ProgressBar is visible
                if (progressBar.visibility == View.VISIBLE) {
                    // Hide ProgressBar and show WebView
                    showForm()
                }
            }
        }

        // The first fetch runs after the client is installed, so the finish of the first page load
        // is caught.
        bgCheckStatus()

        // Set the OnClickListener for the button
        checkStatusButton.setOnClickListener {
            // The reset gives a manual check its own retry.
            backgroundCheckAttempts = 0
            bgCheckStatus()
        }
    }

    private fun bgCheckStatus() {
        lifecycleScope.launch {
            try {
                // Call the API to get the background check URL
                backgroundCheckAttempts++
                val bgCheckUrl =
                    ActionCreators.backgroundReportURL().await()

                //analytics
                val properties = Properties()
                properties[AnalyticsManager.PropertyKeys.bgCheckResponse] = bgCheckUrl.toString()
                analyticsManager.reportEvent(
                    requireContext(),
                    AnalyticsManager.Events.onboardingBackgroundCheckResponse,
                    properties as Properties?
                )


                // Any other status counts as cleared, and so does "created" with a null url.
                if (bgCheckUrl.status == "created" && bgCheckUrl.url != null) {
                    // If status is created, show the WebView with the URL
                    if (needsLoading) {
                        bgCheckUrl.url?.let { url ->
                            showLoadingCheckNeeded()
                            webView.loadUrl(url)
                            needsLoading = false
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.form_in_created_instruction),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    statusIsCleared()
                }
            } catch (e: Exception) {
                // Cancellation of lifecycleScope is rethrown so it is not treated as a failed
                // request and retried.
                if (e is CancellationException) throw e
                // Handle any exceptions that occur during the API request
                if (backgroundCheckAttempts < 2) {
                    // The retry launches a new coroutine. The exception event below is still
                    // reported for each failure, including ones that get retried.
                    bgCheckStatus()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.generic_error_title_try_again),
                        Toast.LENGTH_LONG
                    ).show()
                }

                //analytics
                analyticsManager.reportEvent(
                    requireContext(),
                    AnalyticsManager.Events.onboardingBackgroundCheckException,
                    null
                )
            }
        }
    }

    private fun statusIsCleared() {
        // analytics event
        val eventName = AnalyticsManager.Events.onboardingSuccess3View
        val properties = Properties()
        properties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()
        analyticsManager.reportEvent(requireContext(), eventName, properties as Properties?)


        // Record the last completed onboarding page
        service.setLastPage(userId ?: "", 5, {
        }, {
        })

        // launchWhenResumed holds the block until the fragment is resumed, so the success view and
        // the navigation never run while it is paused.
        lifecycleScope.launchWhenResumed {
            showStepSuccess()
            // The success view stays up for 1500 ms before navigating.
            delay(1500)

            // Check the flag to decide behavior
            val shouldPop = arguments?.getBoolean("shouldPop") ?: false
            if (shouldPop) {
                // Return to the previous screen
                val mainActivity = activity as? com.tornera.tornera.MainActivity
                mainActivity?.supportFragmentManager?.popBackStackImmediate()
            } else {
                // Tell the parent that this step is done
                parentFragmentManager.setFragmentResult(SUBMIT_SUCCESS, Bundle())
            }
        }

    }

    private fun showForm() {
        webViewBorder.visibility = View.VISIBLE
        checkStatusButton.visibility = View.VISIBLE
        // bgCheckTextView is left as it is, so text shown by showLoadingCheckNeeded stays visible
        // next to the form.
        stepSuccessView.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    private fun showLoading() {
        webViewBorder.visibility = View.GONE
        checkStatusButton.visibility = View.GONE
        bgCheckTextView.visibility = View.GONE
        stepSuccessView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Shows the text with the spinner and schedules the shrink animation. onPageFinished later
     * swaps this state for the form.
     */
    private fun showLoadingCheckNeeded() {
        webViewBorder.visibility = View.GONE
        checkStatusButton.visibility = View.GONE
        bgCheckTextView.visibility = View.VISIBLE
        stepSuccessView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        animateTextShrinkage()
    }

    /**
     * Leaves webViewBorder and bgCheckTextView as they were.
     */
    private fun showStepSuccess() {
        checkStatusButton.visibility = View.GONE
        stepSuccessView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    private fun animateTextShrinkage() {
        // Initial and final text sizes
        val initialTextSize = 36f
        val finalTextSize = 18f

        // Create the ValueAnimator
        val valueAnimator = ValueAnimator.ofFloat(initialTextSize, finalTextSize)
        // The text size runs from 36 to 18 over 1200 ms. With the default accelerate-decelerate
        // interpolation it is about 27 at 600 ms. setTextSize(float) takes these values as sp.
        valueAnimator.duration = 1200 // Duration of the shrinkage animation

        valueAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            bgCheckTextView.textSize = animatedValue
        }

        // Delay the start of the animation by 2400 milliseconds (2.4 seconds)
        val handler = Handler(Looper.getMainLooper())
        // Posted on the main looper, so the animation starts 2400 ms after this call and ends
        // about 3600 ms after it.
        handler.postDelayed({
            valueAnimator.start()
        }, 2400)
    }

}
