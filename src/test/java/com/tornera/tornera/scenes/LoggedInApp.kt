/*
 * Drives a real login through the landing and login screens, then builds a second MainActivity the
 * way the app starts with a user logged in. The first activity is torn down before the helper
 * waits on the login's side effects, so its login screen no longer reacts to store changes.
 * meRowShown then navigates the resulting app's me tab.
 */
package com.tornera.tornera.scenes

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.workers.ReduxWorker
import org.robolectric.Robolectric

/**
 * Logs the seeded pro (or the seeded user with [email] and [password]) in through the landing and
 * login screens against the stand-in server, then starts the app again as it does after a login;
 * returns the started activity.
 */
fun loggedInPro(email: String = StandInBackend.PRO_EMAIL, password: String = StandInBackend.PRO_PASSWORD): MainActivity {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val first = controller.get()
    first.findViewById<View>(R.id.signInButton).performClick()
    // The login screen's fields exist only after the sign-in tap's transaction runs, hence the
    // nullable lookup.
    StandInBackend.idleUntil { first.findViewById<View?>(R.id.emailTextInputEditText) != null }
    first.findViewById<EditText>(R.id.emailTextInputEditText).setText(email)
    first.findViewById<EditText>(R.id.passwordTextInputEditText).setText(password)
    // The click waits until the screen has enabled the button in response to the entered text.
    StandInBackend.idleUntil { first.findViewById<Button>(R.id.loginButton).isEnabled }
    first.findViewById<Button>(R.id.loginButton).performClick()
    // The first activity finishing is taken as the sign that the login went through.
    StandInBackend.idleUntil { first.isFinishing }
    // The finished login screen would answer every store change with another login success.
    controller.pause().stop().destroy()
    // The login screen fetches the remote settings (shift markets, self-removal, clock-out with the
    // lead) beside the login, not before it; they arrive together.
    StandInBackend.idleUntil { RemoteConfig.isPreferencesAvailable() }
    // So do the claimed jobs the login retrieves with the user.
    StandInBackend.idleUntil { !ReduxWorker.sharedInstance!!.store.state.torneraState.jobState.gettingMyJobs }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/**
 * Opens the me tab and scrolls its list to the rows below the cards, until [row] is shown.
 */
fun MainActivity.meRowShown(row: Int) {
    switchTab(MainActivity.BottomNavigationTab.ME)
    // Four entries mean the list is filled. Selecting position 2 jumps past the first two, and the
    // last wait needs the requested row id to be really shown, not just attached.
    StandInBackend.idleUntil { findViewById<ListView?>(R.id.itemListView)?.count == 4 }
    findViewById<ListView>(R.id.itemListView).setSelection(2)
    StandInBackend.idleUntil { findViewById<View?>(row)?.isShown == true }
}
