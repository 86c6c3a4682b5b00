package com.tornera.tornera.scenes.thirdpartycrewworkerlist

import android.os.Looper
import android.view.Window
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.availability.shown
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.ThirdPartyWorkerListFragmentTest.Companion.openWorkerList
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.ThirdPartyWorkerListFragment
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.add.ThirdPartyWorkerCreateFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * Adding a crew worker as the seeded crew account, from the add item of the menu's worker list:
 * save stays off until name, e-mail and phone are all filled in, then the worker is created under
 * the crew on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyWorkerCreateFragmentTest {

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
    fun savesOnlyACompleteWorker() {
        val activity = openWorkerList()
        activity.shown<ThirdPartyWorkerListFragment>()
        // Selects the add item through the activity's menu handler, using a bare RoboMenuItem that
        // carries only the item's id, with no real toolbar.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.carrierDriversAddMenuItem))
        val create = activity.shown<ThirdPartyWorkerCreateFragment>()
        val view = create.requireView()
        val menu = MenuBuilder(activity)
        // The fragment's menu goes into a standalone MenuBuilder, so the save item can be found
        // and read directly.
        create.onCreateOptionsMenu(menu, activity.menuInflater)
        // Typed one field at a time, as a user does, each settling into the form state.
        fun type(id: Int, text: String) {
            view.findViewById<EditText>(id).setText(text)
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun saveEnabled(): Boolean {
            // The enabled state is set when the menu is prepared, so preparation is run again
            // before every read.
            create.onPrepareOptionsMenu(menu)
            return menu.findItem(R.id.driverDetailsSaveMenuItem).isEnabled
        }

        type(R.id.driverDetailsNameEditText, "Quincy Vale")
        type(R.id.driverDetailsEmailEditText, "quincy@mail.example")
        // With name and e-mail filled in but no phone, save stays off.
        assertFalse(saveEnabled())

        type(R.id.driverDetailsPhoneEditText, "5550100199")
        assertTrue(saveEnabled())
        create.onOptionsItemSelected(menu.findItem(R.id.driverDetailsSaveMenuItem))

        // The save finishes in the background. Waiting for a match first keeps single() below from
        // failing on an empty store. single() still fails if two users match.
        StandInBackend.idleUntil { server.store().all("users").any { it["firstName"] == "Quincy" } }
        val worker = server.store().all("users").single { it["firstName"] == "Quincy" }
        assertEquals("THIRD_PARTY_WORKER", worker["type"])
        assertEquals("6f1c2a3e-0b1d-4c55-9a10-000000000003", worker["carrierId"])
        // Once saved, the create fragment leaves the container. The test only ends after that
        // happens.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) !is ThirdPartyWorkerCreateFragment }
    }
}
