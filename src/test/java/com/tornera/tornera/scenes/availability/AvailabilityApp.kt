/*
 * Entry points for the availability tests. startedAs logs a seeded user in through the store,
 * passes ReduxWorker's auth token to TorneraKmp, and builds MainActivity, which opens on home.
 * availabilityFromHome waits until the home screen has settled the user's role flags before
 * tapping the card. shown waits for a resumed fragment of the requested type in the container.
 */
package com.tornera.tornera.scenes.availability

import android.view.View
import androidx.fragment.app.Fragment
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.kmp.TorneraKmp
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.home.HomeFragment
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/**
 * Logs the seeded user [email] in by the store, then starts the app as it starts with a logged-in
 * user: on the home tab.
 */
fun startedAs(email: String, password: String = "password1"): MainActivity {
    val store = ReduxWorker.sharedInstance!!.store
    // The cast assumes dispatch returns a Deferred for this action. Awaiting it blocks the test
    // thread until the login completes, and the wait after it covers the store update.
    runBlocking { (store.dispatch(ActionCreators.login(email, password)) as Deferred<*>).await() }
    StandInBackend.idleUntil { store.state.torneraState.run { userState.users[metaState.currentUserId] != null } }
    // as MainApplication does when the app starts with a user logged in
    TorneraKmp.setAuthToken(ReduxWorker.authToken)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/**
 * Starts the app as [email]; once the home tab knows the user's role, taps its availability card, as
 * the user does.
 */
fun availabilityFromHome(email: String, password: String = "password1"): MainActivity {
    val activity = startedAs(email, password)
    val store = ReduxWorker.sharedInstance!!.store
    val state = store.state.torneraState
    val user = state.userState.users[state.metaState.currentUserId]!!
    // The carrier and admiral flags are compared with what TorneraUtils derives from the same
    // user, so the card is tapped only once the home view model agrees. The marketplace flag only
    // has to be known, that is, not null.
    StandInBackend.idleUntil {
        val home = activity.supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment
        home != null && home.viewState.isUserMarketplace != null &&
            home.viewModel.isUserCarrier.value == TorneraUtils.userHasAssignPermission(user) &&
            home.viewModel.isUserAdmiral.value == TorneraUtils.isUserAdmiral(user)
    }
    activity.findViewById<View>(R.id.availabilityConstraintLayout).performClick()
    return activity
}

/** The screen shown in the app's container, once it is a resumed [T]. */
inline fun <reified T : Fragment> MainActivity.shown(): T {
    // Requiring the fragment to be resumed, not just present, lets callers use its view and view
    // model straight away.
    StandInBackend.idleUntil { (supportFragmentManager.findFragmentById(R.id.container) as? T)?.isResumed == true }
    return supportFragmentManager.findFragmentById(R.id.container) as T
}
