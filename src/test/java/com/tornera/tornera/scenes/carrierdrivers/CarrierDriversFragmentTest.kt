/*
 * Drives the carrier's driver list and driver form in Robolectric against a StubServer seeded
 * afresh for each test. carrierApp logs the seeded carrier in through the shared redux store and
 * then builds a second MainActivity, so screens start as they would for a logged-in user.
 * openFirstDriver taps a row that leads to the list, opens its single driver and pushes the
 * current user into the form. The options menu is built by hand with a MenuBuilder, and
 * onPrepareOptionsMenu is called after each text change so the save item's state matches what was
 * typed. Results are checked in the server's store.
 */
package com.tornera.tornera.scenes.carrierdrivers

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.view.menu.MenuBuilder
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.meRowShown
import com.tornera.tornera.scenes.touch
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * Carrier drivers from the menu tab as the seeded carrier against the stand-in server: its driver
 * is listed, a new driver with a 9-digit phone cannot be saved, with 10 digits it is created on the
 * server; the driver is edited and deleted by touch; without the write permission (from the me hub's
 * drivers row) the driver's form is read-only.
 */
@RunWith(RobolectricTestRunner::class)
class CarrierDriversFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The app started again after the seeded carrier logged in. */
    private fun carrierApp(): MainActivity {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // dispatch returns the login's Deferred; awaiting it under runBlocking holds the thread
        // until the server has answered, so the second activity starts logged in.
        runBlocking { (ReduxWorker.sharedInstance!!.store.dispatch(ActionCreators.login("carrier@example.com", "password7")) as Deferred<*>).await() }
        // The first activity is torn down so only the restarted one is live.
        first.pause().stop().destroy()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Opens the first listed driver once [row] is shown and tapped; a store change fills its form. */
    private fun MainActivity.openFirstDriver(row: Int): CarrierDriverDetailsFragment {
        StandInBackend.idleUntil { findViewById<View?>(row)?.isShown == true }
        findViewById<View>(row).performClick()
        // The wait ends only when exactly one driver row is laid out, which is the seeded
        // carrier's single driver.
        StandInBackend.idleUntil { findViewById<RecyclerView?>(R.id.driversRecyclerView)?.childCount == 1 }
        findViewById<RecyclerView>(R.id.driversRecyclerView).getChildAt(0).performClick()
        // Waited for until resumed, so the form's view exists before the state is pushed into it.
        StandInBackend.idleUntil { supportFragmentManager.findFragmentById(R.id.container).let { it is CarrierDriverDetailsFragment && it.isResumed } }
        val store = ReduxWorker.sharedInstance!!.store
        // The current user is looked up by the id held in metaState; !! fails if nobody is logged
        // in.
        retrieveAppState(store.state.torneraState.userState.users[store.state.torneraState.metaState.currentUserId]!!)
        // A first name equal to the seeded driver's shows that the form has been filled.
        StandInBackend.idleUntil { findViewById<EditText>(R.id.driverDetailsFirstNameEditText).text.toString() == "Robin" }
        return supportFragmentManager.findFragmentById(R.id.container) as CarrierDriverDetailsFragment
    }

    /** Once the screen is laid out, scrolls it as a user would until this view is in sight. */
    private fun View.scrolledIntoView(): View {
        // Waits for layout so width and height are real; a zero-sized rectangle would ask for no
        // scroll.
        StandInBackend.idleUntil { !isLayoutRequested }
        // With immediate set, the scrolling parents jump to show the rectangle; idling the main
        // looper then runs the layout that follows.
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    @Test
    fun listsDriversAndAddsOneWithATenDigitPhone() {
        val activity = carrierApp()
        activity.switchTab(MainActivity.BottomNavigationTab.MORE)
        StandInBackend.idleUntil { activity.findViewById<View?>(R.id.driverAssignmentTextView)?.isShown == true }
        activity.findViewById<View>(R.id.driverAssignmentTextView).performClick()
        StandInBackend.idleUntil { activity.findViewById<RecyclerView?>(R.id.driversRecyclerView)?.childCount == 1 }
        val list = activity.supportFragmentManager.findFragmentById(R.id.container) as CarrierDriversFragment

        list.onOptionsItemSelected(RoboMenuItem(R.id.carrierDriversAddMenuItem))
        // Idling lets the add transaction commit before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        val details = activity.supportFragmentManager.findFragmentById(R.id.container) as CarrierDriverDetailsFragment
        val view = details.requireView()
        view.findViewById<EditText>(R.id.driverDetailsFirstNameEditText).setText("Dana")
        view.findViewById<EditText>(R.id.driverDetailsLastNameEditText).setText("Lee")
        val phone = view.findViewById<EditText>(R.id.driverDetailsPhoneEditText)
        val menu = MenuBuilder(activity)
        details.onCreateOptionsMenu(menu, activity.menuInflater)

        phone.setText("555010012")
        details.onPrepareOptionsMenu(menu)
        // Nine digits leave Save disabled; one more digit below enables it.
        assertFalse(menu.findItem(R.id.driverDetailsSaveMenuItem).isEnabled)

        phone.setText("5550100123")
        details.onPrepareOptionsMenu(menu)
        val save = menu.findItem(R.id.driverDetailsSaveMenuItem)
        assertTrue(save.isEnabled)
        details.onOptionsItemSelected(save)
        // A created driver closes the form once the server has stored it.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) !is CarrierDriverDetailsFragment }

        // single also checks that exactly one such user was created, and the phone is stored as
        // typed.
        val created = server.store().all("users").single { it["firstName"] == "Dana" }
        assertEquals("5550100123", created["phone"])
    }

    @Test
    fun carrierEditsAndDeletesADriverFromTheMenu() {
        val activity = carrierApp()
        activity.switchTab(MainActivity.BottomNavigationTab.MORE)
        val details = activity.openFirstDriver(R.id.driverAssignmentTextView)
        val phone = details.requireView().findViewById<EditText>(R.id.driverDetailsPhoneEditText)
        val menu = MenuBuilder(activity)
        details.onCreateOptionsMenu(menu, activity.menuInflater)

        phone.setText("5550100199")
        details.onPrepareOptionsMenu(menu)
        details.onOptionsItemSelected(menu.findItem(R.id.driverDetailsSaveMenuItem))
        // The edit is confirmed in the server's store, not on screen.
        StandInBackend.idleUntil { server.store().user(DRIVER_ID)["phone"] == "5550100199" }

        // The save's snackbar covers the foot of the form until it leaves; then the carrier scrolls
        // down to each button and taps it.
        val snackbar = { activity.findViewById<View?>(com.google.android.material.R.id.snackbar_text) }
        // Both waits are needed: waiting only for the snackbar to be gone could pass before it
        // ever appears.
        StandInBackend.idleUntil { snackbar() != null }
        StandInBackend.idleUntil { snackbar() == null }
        val confirm = activity.findViewById<View>(R.id.carrierDriverDetailsConfirmDeleteDriverConfirmButton)
        // The confirm button is in the layout from the start but stays hidden until delete is
        // tapped.
        assertFalse(confirm.isShown)
        touch(activity.findViewById<View>(R.id.carrierDriverDetailsDeleteButton).scrolledIntoView())
        touch(confirm.scrolledIntoView())
        // Deleting marks the driver Inactive in the store rather than removing the record.
        StandInBackend.idleUntil { server.store().user(DRIVER_ID)["status"] == "Inactive" }
    }

    @Test
    fun withoutTheWritePermissionADriverIsOnlyShown() {
        // Changed before the app starts, so the login loads a permission that only reads related
        // users.
        server.store().user(CARRIER_ID)["permissions"] = listOf(mapOf("resource" to "MANAGE_RELATED_USERS", "actions" to listOf("READ")))
        val activity = carrierApp()
        activity.meRowShown(R.id.itemMeOtherCardRowOne)
        val details = activity.openFirstDriver(R.id.itemMeOtherCardRowOne)

        assertFalse(activity.findViewById<View>(R.id.driverDetailsPhoneEditText).isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.carrierDriverDetailsDeleteButton).visibility)
        val menu = MenuBuilder(activity)
        details.onCreateOptionsMenu(menu, activity.menuInflater)
        details.onPrepareOptionsMenu(menu)
        // Without the write permission the form adds no menu items at all, not even a disabled
        // save.
        assertEquals(0, menu.size())
    }

    companion object {
        /**
         * Ids of the seeded carrier and its driver, used to reach their records in the server's
         * store.
         */
        const val CARRIER_ID = "6f1c2a3e-0b1d-4c55-9a10-0000000c0001"
        const val DRIVER_ID = "6f1c2a3e-0b1d-4c55-9a10-0000000c0002"
    }
}
