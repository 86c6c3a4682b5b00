/*
 * Edits My info as the logged-in pro and checks that bad input is refused before anything is sent,
 * then that a valid save reaches the server's user record. The test opens the screen from the me
 * hub, reads the payout status text and the e-mail prefilled from the seeded pro, submits bad
 * values, then good ones.
 */
package com.tornera.tornera.scenes.myinfo

import android.view.View
import android.widget.TextView
import com.rengwuxian.materialedittext.MaterialEditText
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.meRowShown
import com.tornera.tornera.scenes.loggedInPro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

/**
 * My info from the me hub as the seeded pro: the payout status shows, a blank e-mail and a 4-digit
 * zip are refused, then the new e-mail and address are saved on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class MyInfoFragmentTest {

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
    fun editsMyInfoOnceEveryFieldPasses() {
        // loggedInPro starts the app with the seeded pro, whose e-mail is
        // StandInBackend.PRO_EMAIL, as the prefill check relies on.
        val activity = loggedInPro()
        activity.meRowShown(R.id.itemMeOtherCardRowTwo)
        activity.findViewById<View>(R.id.itemMeOtherCardRowTwo).performClick()
        // The click swaps the container asynchronously, so this idles until MyInfoFragment holds
        // it.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is MyInfoFragment }
        val myInfo = activity.supportFragmentManager.findFragmentById(R.id.container) as MyInfoFragment
        val view = myInfo.requireView()
        assertEquals(activity.getString(R.string.payout_profile_setup_complete), view.findViewById<TextView>(R.id.myInfoPayoutStatusTextView).text.toString())
        val email = view.findViewById<MaterialEditText>(R.id.myInfoEmailAddressEditText)
        val zip = view.findViewById<MaterialEditText>(R.id.myInfoZipCodeEditText)
        assertEquals(StandInBackend.PRO_EMAIL, email.text.toString())

        // A single space counts as a blank e-mail, and "3030" has four digits, so both fields
        // should fail validation.
        email.setText(" ")
        zip.setText("3030")
        // Triggers Save by passing a RoboMenuItem with save_button's id to onOptionsItemSelected,
        // without inflating the menu.
        myInfo.onOptionsItemSelected(RoboMenuItem(R.id.save_button))
        assertNotNull(email.error)
        assertEquals(activity.getString(R.string.required_zip_digits), zip.error)
        // A hidden loading dialog shows that the refused input started no save.
        assertFalse(myInfo.loadingBlockDialog.isShowing)

        email.setText("pat.rivera@example.com")
        zip.setText("30308")
        myInfo.onOptionsItemSelected(RoboMenuItem(R.id.save_button))
        // Polls the server's user record until the new e-mail arrives. The postalCode is then read
        // from that record's address map.
        StandInBackend.idleUntil { server.store().user(StandInBackend.PRO_ID)["email"] == "pat.rivera@example.com" }
        assertEquals("30308", (server.store().user(StandInBackend.PRO_ID)["address"] as Map<*, *>)["postalCode"])
    }
}
