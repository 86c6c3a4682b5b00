/*
 * Helpers that open onboarding for a logged-in user the way the home screen does. onboardingApp
 * logs the seeded starter in through the Redux store and starts MainActivity. resumeOnboarding
 * reads the saved page from the server and puts an OnboardContainer at that page. refreshUserOn
 * waits for a given step and pushes the current user from the store into the activity. All of them
 * need ReduxWorker.sharedInstance to be set.
 */
package com.tornera.tornera.scenes.onboarding

import androidx.fragment.app.Fragment
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/** The seeded starter: onboarding not begun (saved page 0), no photo, no payout account. */
const val STARTER_ID = "6f1c2a3e-0b1d-4c55-9a10-00000000000d"
const val STARTER_EMAIL = "starter@example.com"
const val STARTER_PASSWORD = "password6"

/**
 * Logs the starter in by the store, starts the app and resumes onboarding at the saved page.
 */
fun onboardingApp(): MainActivity {
    val store = ReduxWorker.sharedInstance!!.store
    // The login dispatch returns a Deferred. Awaiting it in runBlocking makes the activity start
    // with the user already logged in.
    runBlocking { (store.dispatch(ActionCreators.login(STARTER_EMAIL, STARTER_PASSWORD)) as Deferred<*>).await() }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { resumeOnboarding(it) }
}

/**
 * Opens onboarding at the logged-in user's saved page as HomeFragment.getLastOnboardPage and
 * HomeRouter.navigateLastOnboardingPage do (the home screen, helper hilt's, is not in the build
 * yet).
 */
fun resumeOnboarding(activity: MainActivity) {
    val store = ReduxWorker.sharedInstance!!.store
    // The !! needs a logged-in user; without one, the call fails here.
    val userId = store.state.torneraState.metaState.currentUserId!!
    var page: Int? = null
    // read records that the callback ran, since page may stay null even after the callback.
    var read = false
    OnboardingRemoteService.newInstance().getLastPage(userId.toString(), { page = it; read = true }, { throw it })
    StandInBackend.idleUntil { read }
    // A user on the success page gets no container. Otherwise the container opens at the saved
    // page, or at page 0 when none was read.
    if (page != DefaultOnboardingRemoteService.SUCCESS_PAGE) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, OnboardContainer.newInstance(userId.toString(), page ?: 0))
            .addToBackStack("onboarding").commit()
    }
    // Fragment matches any step, so this only waits for whichever step resumes, then refreshes the
    // user.
    activity.refreshUserOn<Fragment>()
}

/**
 * Waits for the onboarding step [T] to show, then refreshes the user as the home screen does: each
 * step fills in from the store's next change. Returns the step.
 */
inline fun <reified T : Fragment> MainActivity.refreshUserOn(): T {
    // onboardingStep returns null until the container and its step exist, and `null is T` is
    // false, so the wait continues until a resumed T is shown.
    StandInBackend.idleUntil { onboardingStep().let { it is T && it.isResumed } }
    val state = ReduxWorker.sharedInstance!!.store.state.torneraState
    // The !! needs the current user's record in userState.users. The steps fill in from the store
    // change this triggers.
    retrieveAppState(state.userState.users[state.metaState.currentUserId]!!)
    return onboardingStep() as T
}

/** The fragment manager of the onboarding container, where the steps' routers swap the steps. */
fun MainActivity.onboardingContainerManager() =
    (supportFragmentManager.findFragmentById(R.id.container) as OnboardContainer).childFragmentManager

/** The onboarding step shown in the container. */
fun MainActivity.onboardingStep() =
    (supportFragmentManager.findFragmentById(R.id.container) as? OnboardContainer)
        ?.childFragmentManager?.findFragmentById(R.id.onboardContainer)
