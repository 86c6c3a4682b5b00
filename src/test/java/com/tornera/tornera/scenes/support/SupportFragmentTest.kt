/*
 * Checks the intent each contact button on the support screen starts, as the seeded pro. The test
 * clicks the me hub's third other-card row and waits for the urgent button to show. It then clicks
 * the buttons in turn and reads Robolectric's next started activity after each click. The urgent
 * button goes through a bottom-sheet dialog first, while the other three start their intent
 * directly, so the local started helper covers those three.
 */
package com.tornera.tornera.scenes.support

import android.content.Intent
import android.view.View
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.meRowShown
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.utils.TorneraManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Contact support from the me hub's support row as the seeded pro: text urgent support, e-mail HQ
 * with the support subject, open the handbook and e-mail quality control.
 */
@RunWith(RobolectricTestRunner::class)
class SupportFragmentTest {

    /**
     * Assigned in startServer before every test and stopped in stopServer after it.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun supportTextsUrgentSupportAndMailsHqAndQualityControl() {
        val activity = loggedInPro()
        activity.meRowShown(R.id.itemMeOtherCardRowThree)
        activity.findViewById<View>(R.id.itemMeOtherCardRowThree).performClick()
        StandInBackend.idleUntil { activity.findViewById<View?>(R.id.urgentSupportButton)?.isShown == true }
        // Clicks a button and returns the intent it started. nextStartedActivity takes the intent
        // off Robolectric's queue, so each call sees only the intent from its own click.
        fun started(button: Int): Intent {
            activity.findViewById<View>(button).performClick()
            return shadowOf(activity).nextStartedActivity
        }

        activity.findViewById<View>(R.id.urgentSupportButton).performClick()
        // The urgent button opens a dialog instead of starting an intent. The dialog's message
        // action is what starts the SMS intent read on the next line.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonBottomSheetMessage).performClick()
        assertEquals("sms:" + TorneraManager.urgentSupportNumber(), shadowOf(activity).nextStartedActivity.data.toString())

        val hq = started(R.id.generalSupportButton)
        assertEquals(Intent.ACTION_SENDTO, hq.action)
        // Only the prefix is checked: the address is URI-encoded, and the subject text after
        // ?subject= is left open.
        assertTrue(hq.data.toString().startsWith("mailto:" + android.net.Uri.encode(TorneraManager.hqEmailAddress()) + "?subject="))
        assertEquals(TorneraManager.bellhopHandbookWebUrl(), started(R.id.generalSupportTextButton).data)
        assertTrue(started(R.id.claimsButton).data.toString().startsWith("mailto:" + android.net.Uri.encode(TorneraManager.qualityControlEmailAddress())))
    }
}
