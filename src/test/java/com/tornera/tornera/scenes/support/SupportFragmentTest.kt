package com.tornera.tornera.scenes.support

import android.content.Intent
import android.os.Looper
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.utils.TorneraManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Contact support: the e-mail HQ button opens a mail to HQ with the support subject. */
@RunWith(RobolectricTestRunner::class)
class SupportFragmentTest {

    @Test
    fun emailHqOpensMailToHq() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.container, SupportFragment.newInstance(SupportFragment.Props(fromMe = true))).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<android.view.View>(R.id.generalSupportButton).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertTrue(intent.data.toString().startsWith("mailto:" + android.net.Uri.encode(TorneraManager.hqEmailAddress()) + "?subject="))
    }
}
