/*
 * Checks that MainActivity opens with the landing fragment in its container, and that tapping
 * sign-in replaces it with the login fragment.
 */
package com.tornera.tornera

import android.os.Looper
import com.tornera.tornera.scenes.landing.LandingFragment
import com.tornera.tornera.scenes.login.LoginFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnLandingAndSignInOpensLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is LandingFragment)

        activity.findViewById<android.view.View>(R.id.signInButton).performClick()
        // Draining the main looper runs the work the click queued, such as a committed fragment
        // transaction, before the container is read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is LoginFragment)
    }
}
