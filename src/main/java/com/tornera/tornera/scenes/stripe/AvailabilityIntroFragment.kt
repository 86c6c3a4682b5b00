/*
 * Shows an intro screen for recurring availability during onboarding, with a spinner up until the
 * Redux store yields the current user. The Redux subscription is taken in onResume and dropped in
 * onPause. Each state change reads the user's id, or sends the activity to login if there is none.
 * Pressing confirm pops back to the "onboarding" back-stack entry, opens onboarding page 2 after
 * one second, and records page 2 remotely as the last page.
 */
package com.tornera.tornera.scenes.stripe

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.onboarding.OnboardContainer
import com.tornera.tornera.scenes.onboarding.OnboardingRemoteService
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import redux.api.Store

class AvailabilityIntroFragment : BaseFragment(), Store.Subscriber {

    companion object {
        fun newInstance(): AvailabilityIntroFragment {
            val args = Bundle()

            val fragment = AvailabilityIntroFragment()
            fragment.arguments = args
            return fragment
        }
    }

    //<editor-fold desc="Variables">
    private lateinit var availIntroDescTextView: TextView
    private lateinit var descViewGroup: ViewGroup
    private lateinit var progressBar: ProgressBar
    private lateinit var confirmBtn: Button

    /**
     * Assigned in onResume and released in onPause, so onPause relies on onResume having run
     * first.
     */
    private lateinit var reduxSubscription: Store.Subscription

    val reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    private val service = OnboardingRemoteService.newInstance()

    /**
     * Set only by onStateChanged when a user is found; routeToAvailability reads it, so a state
     * change with a user must come before the button is pressed.
     */
    private lateinit var userId: String
    //</editor-fold>

    //<editor-fold desc="Lifecycle">
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recurring_availability_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        availIntroDescTextView = view.findViewById(R.id.availIntroDescTextView)
        descViewGroup = view.findViewById(R.id.descViewGroup)
        progressBar = view.findViewById(R.id.progressBar)
        confirmBtn = view.findViewById(R.id.confirmBtn)

        // The description stays hidden until onStateChanged finds a user and calls
        // showProgress(false).
        showProgress(true)

        confirmBtn.setOnClickListener {
            routeToAvailability()
        }
    }

    private fun routeToAvailability() {
        // With flags 0 the "onboarding" entry itself stays on the stack; only the entries above it
        // are popped.
        parentFragmentManager.popBackStack("onboarding", 0)
        showProgress(false)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // The delayed task can run after the fragment has stopped, so navigation is
                // skipped unless it is at least STARTED.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    OnboardContainer.navigateOnboardToPage(2, parentFragmentManager)
                }
            },
            1000L
        )

        GlobalScope.launch {
            service.setLastPage(userId, 2)
        }
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()

        reduxSubscription = reduxWorker.store.subscribe(this)
        // Called once directly so the screen reflects the current state without waiting for the
        // next dispatch.
        onStateChanged()
    }

    override fun onStateChanged() {

        val state = reduxWorker.store.state as AppState

        // The user map is keyed by metaState.currentUserId; a missing key gives null.
        val user = state.torneraState.userState.users[state.torneraState.metaState.currentUserId]
        if (user == null) {
            (activity as MainActivity).navigateToLogin()
            return
        }

        userId = user.id.toString()
        showProgress(false)
    }

    override fun onPause() {
        super.onPause()

        reduxSubscription.unsubscribe()
    }

    /**
     * Sets the spinner and the description group to opposite visibilities, so exactly one of them
     * shows.
     */
    private fun showProgress(shouldShow: Boolean) {
        progressBar.visibility = if (shouldShow) View.VISIBLE else View.GONE
        descViewGroup.visibility = if (shouldShow) View.GONE else View.VISIBLE
    }
    //</editor-fold>
}
