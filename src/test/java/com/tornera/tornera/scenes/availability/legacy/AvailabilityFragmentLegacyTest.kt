package com.tornera.tornera.scenes.availability.legacy

import android.content.Context
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.availability.legacy.list.AvailabilityAdapter
import com.tornera.tornera.scenes.availabilitydetails.AvailabilityDetailsFragment
import com.tornera.tornera.scenes.axleavailabilitydetails.AxleAvailabilityDetailsFragment
import com.tornera.tornera.views.StepperView
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

/**
 * The legacy weekly calendar against the stand-in server: a week opens its shift selection, which
 * saves the chosen shifts (and the template); with company availability permission it opens the
 * per-shift quantities instead. Me (helper menu) and Home (helper hilt) open this screen; until
 * they are built the tests open it the way MeRouter.navigateToAvailabilityLegacy does.
 */
@RunWith(RobolectricTestRunner::class)
class AvailabilityFragmentLegacyTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Logs [email] in, opens the calendar and taps the week holding the user's first seeded slot. */
    private fun openWeekOfFirstSlot(email: String, password: String): Pair<MainActivity, String> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val store = ReduxWorker.sharedInstance!!.store
        runBlocking { (store.dispatch(ActionCreators.login(email, password)) as Deferred<*>).await() }
        StandInBackend.idleUntil { ReduxDataSource(ReduxWorker.sharedInstance!!).userSnapshot != null }
        val userId = server.store().all("users").single { it["email"] == email }["id"] as String
        val slotId = server.store().all("availability").first { it["userId"] == userId }["id"] as String

        activity.supportFragmentManager.beginTransaction()
            .add(R.id.container, AvailabilityFragmentLegacy.newInstance()).addToBackStack("Availability").commit()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is AvailabilityFragmentLegacy }
        val calendar = activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as RecyclerView
        var position = -1
        StandInBackend.idleUntil {
            var p = 1
            for (month in (calendar.adapter as AvailabilityAdapter).monthModels) {
                p++
                for (week in month.weeks) {
                    p++
                    if (slotId in week.slotIds) position = p
                }
            }
            position > 0 && calendar.findViewHolderForAdapterPosition(position) != null
        }
        calendar.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.calendarWeekLinearLayout).performClick()
        return activity to slotId
    }

    @Test
    fun weekShiftsAreSavedWithTheTemplate() {
        val (activity, slotId) = openWeekOfFirstSlot("crew@example.com", "password3")
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is AvailabilityDetailsFragment }
        val details = activity.supportFragmentManager.findFragmentById(R.id.container) as AvailabilityDetailsFragment
        StandInBackend.idleUntil { details.recyclerView.findViewWithTag<Button>(slotId) != null }

        details.recyclerView.findViewWithTag<Button>(slotId).performClick()
        // the template row's check box reports here
        details.templateToggled(true)
        details.onOptionsItemSelected(RoboMenuItem(R.id.save_button))

        StandInBackend.idleUntil { server.store().all("availability").any { it["id"] == slotId && it["userId"] != StandInBackend.PRO_ID && it["available"] == false } }
        StandInBackend.idleUntil { details.viewState.slotIdsOriginalSelection?.contains(slotId) == false }
        val template = activity.getPreferences(Context.MODE_PRIVATE)
            .getStringSet(activity.getString(R.string.availability_template) + details.props.slotIds.size, null)
        assertTrue(template != null && "0" !in template)
    }

    @Test
    fun companyAvailabilitySetsPerShiftQuantities() {
        val (activity, slotId) = openWeekOfFirstSlot(StandInBackend.PRO_EMAIL, StandInBackend.PRO_PASSWORD)
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is AxleAvailabilityDetailsFragment }
        val details = activity.supportFragmentManager.findFragmentById(R.id.container) as AxleAvailabilityDetailsFragment
        StandInBackend.idleUntil { details.recyclerView.findViewWithTag<StepperView>(slotId) != null }

        val stepper = details.recyclerView.findViewWithTag<StepperView>(slotId)
        repeat(2) { (stepper.getChildAt(2) as Button).performClick() }
        details.onOptionsItemSelected(RoboMenuItem(R.id.save_button))

        StandInBackend.idleUntil { server.store().all("availability").any { it["id"] == slotId && it["userId"] == StandInBackend.PRO_ID && it["quantity"] == 3L } }
        StandInBackend.idleUntil { details.viewState.originalValues[slotId] == "3" }
    }
}
