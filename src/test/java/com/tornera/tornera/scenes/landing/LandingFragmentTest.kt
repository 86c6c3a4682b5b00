package com.tornera.tornera.scenes.landing

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.signup.SignupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingFragmentTest {

    @Test
    fun showsVersionAndBuildAndOffersApplyOnlineAndNewHere() {
        val context = RuntimeEnvironment.getApplication()
        // The package info must be changed before the activity is built, because the landing
        // screen reads versionName and longVersionCode while it sets up.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).apply {
            versionName = "7.1.0"
            longVersionCode = 710
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The screen prefixes the values set above: "7.1.0" shows as "Version 7.1.0", and 710
        // shows as "Build 710".
        assertEquals("Version 7.1.0", activity.findViewById<TextView>(R.id.versionTextView).text.toString())
        assertEquals("Build 710", activity.findViewById<TextView>(R.id.buildTextView).text.toString())

        activity.findViewById<TextView>(R.id.startAppTextView).performClick()
        // This pops the intent that the click started, so it is null if nothing was launched.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // Only the https scheme is checked here, not the full address.
        assertTrue(browser.dataString!!.startsWith("https://"))

        activity.findViewById<TextView>(R.id.imNewHereButton).performClick()
        // The fragment transaction that the click posted runs only when the main looper is
        // drained.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is SignupFragment)
    }
}
