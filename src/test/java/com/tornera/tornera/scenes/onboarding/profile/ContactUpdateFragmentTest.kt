/*
 * Robolectric test of the contact-details step of onboarding against a per-test stub server. The
 * fragment is placed into the onboarding container with a shirt size passed to newInstance. Its
 * fields should be prefilled from the stored user, and a blank email should be refused with the
 * required error. A corrected form is then saved. Success means the starter's last onboarding page
 * becomes 1, and the stub server's stored user carries the new email, the second address line and
 * the shirt size given at the start.
 */
package com.tornera.tornera.scenes.onboarding.profile

import android.view.View
import android.widget.EditText
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.onboarding.OnboardingRemoteService
import com.tornera.tornera.scenes.onboarding.STARTER_ID
import com.tornera.tornera.scenes.onboarding.onboardingApp
import com.tornera.tornera.scenes.onboarding.onboardingContainerManager
import com.tornera.tornera.scenes.onboarding.refreshUserOn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactUpdateFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Opens the contact step inside onboarding as UpdatePhotoRouter.contactUpdate does; nothing in
     * the app calls that route.
     */
    @Test
    fun confirmsContactDetailsAndAddressThenSavesTheNextStep() {
        val activity = onboardingApp()
        activity.onboardingContainerManager().beginTransaction()
            .replace(R.id.onboardContainer, ContactUpdateFragment.newInstance("M")).commit()
        // refreshUserOn is called for the fragment just committed, and the email field must be
        // shown before its prefilled text is read.
        activity.refreshUserOn<ContactUpdateFragment>()
        val email = activity.findViewById<EditText>(R.id.emailEditText)
        StandInBackend.idleUntil { email.isShown }
        // Filled in from the user.
        assertEquals("starter@example.com", email.text.toString())
        assertEquals("9 Edgewood Ave", activity.findViewById<EditText>(R.id.homeAddressEditText).text.toString())

        // A lone space is expected to fail as required. The error is asserted with no wait, so the
        // check must run on the click itself, before any request.
        email.setText(" ")
        activity.findViewById<View>(R.id.confirmBtn).performClick()
        assertEquals(activity.getString(R.string.required), email.error)

        email.setText("sky.nguyen@example.com")
        activity.findViewById<EditText>(R.id.homeNumEditText).setText("Apt 4")
        // The second address line is filled in alongside the corrected email, and both are checked
        // in the stored user below.
        activity.findViewById<View>(R.id.confirmBtn).performClick()
        var page: Int? = null
        // Each evaluation of the condition issues a fresh read, so the wait ends once the stored
        // page has become 1.
        StandInBackend.idleUntil {
            OnboardingRemoteService.newInstance().getLastPage(STARTER_ID, { page = it }, { throw it })
            page == 1
        }
        val starter = server.store().user(STARTER_ID)
        assertEquals("sky.nguyen@example.com", starter["email"])
        assertEquals("Apt 4", (starter["address"] as Map<*, *>)["line2"])
        // The shirt size comes only from the argument to newInstance, so this shows the step sends
        // it along with the contact details.
        assertEquals("M", starter["shirtSize"])
    }
}
