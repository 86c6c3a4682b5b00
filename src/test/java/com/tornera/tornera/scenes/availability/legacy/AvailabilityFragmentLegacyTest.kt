/*
 * Drives the legacy availability calendar in Robolectric against a StubServer that each test
 * starts seeded and stops afterwards. openWeekOfFirstSlot takes the user's first availability
 * record from the server's store, finds the calendar row of the week holding it, scrolls there and
 * clicks it. The screen helpers then wait until the details screen has bound the view tagged with
 * that slot id. Tests act on that screen and wait, through StandInBackend.idleUntil, for the
 * server's store or the fragment's view state to show the result.
 */
package com.tornera.tornera.scenes.availability.legacy

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.availability.availabilityFromHome
import com.tornera.tornera.scenes.availability.shown
import com.tornera.tornera.scenes.availability.legacy.list.AvailabilityAdapter
import com.tornera.tornera.scenes.availabilitydetails.AvailabilityDetailsFragment
import com.tornera.tornera.scenes.axleavailabilitydetails.AxleAvailabilityDetailsFragment
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.touch
import com.tornera.tornera.views.StepperView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/**
 * The legacy weekly calendar against the stand-in server: a week opens its shift selection, which
 * saves the chosen shifts (and the template); with company availability permission it opens the
 * per-shift quantities instead. A carrier opens the calendar from the home tab, a pro with company
 * availability permission from the me tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a screen that shows a whole week's shifts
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

    /** Taps the calendar's week that holds the first seeded slot of [email]; returns the slot's id. */
    private fun openWeekOfFirstSlot(activity: MainActivity, email: String): String {
        // single throws unless exactly one user has the email; the slot taken is that user's first
        // availability record in store order, so which week opens depends on the seed's order.
        val userId = server.store().all("users").single { it["email"] == email }["id"] as String
        val slotId = server.store().all("availability").first { it["userId"] == userId }["id"] as String
        val calendar = activity.shown<AvailabilityFragmentLegacy>().requireView() as RecyclerView
        // Stays -1 until a week holding the slot is found, and is recomputed on every poll because
        // the adapter's months may still be loading when the screen first shows.
        var position = -1
        StandInBackend.idleUntil {
            // Adapter positions are counted by hand: p starts at 1, each month adds one row ahead
            // of its weeks and each week one row, so the first month sits at 2 and its weeks at 3,
            // 4 and on; if the adapter's rows differ, the click lands on the wrong week.
            var p = 1
            for (month in (calendar.adapter as AvailabilityAdapter).monthModels) {
                p++
                for (week in month.weeks) {
                    p++
                    if (slotId in week.slotIds) position = p
                }
            }
            // RecyclerView binds holders only for rows near the screen, so the row is scrolled to
            // and the poll ends only once a layout pass has bound its holder.
            if (position > 0) calendar.scrollToPosition(position)
            position > 0 && calendar.findViewHolderForAdapterPosition(position) != null
        }
        // The click goes to the week's inner layout rather than the row itself; the !! relies on
        // the wait above having seen the holder.
        calendar.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.calendarWeekLinearLayout).performClick()
        return slotId
    }

    /** Opens, from home, the shift selection of the week of [email]'s first slot; returns the screen and the slot's id. */
    private fun shiftSelectionOfFirstSlot(email: String, password: String): Pair<AvailabilityDetailsFragment, String> {
        val activity = availabilityFromHome(email, password)
        val slotId = openWeekOfFirstSlot(activity, email)
        val details = activity.shown<AvailabilityDetailsFragment>()
        // Shift buttons carry their slot id as a tag, which is how the tests find them; the wait
        // ends once that button is bound.
        StandInBackend.idleUntil { details.recyclerView.findViewWithTag<Button>(slotId) != null }
        return details to slotId
    }

    @Test
    fun weekShiftsAreSavedWithTheTemplate() {
        val (details, slotId) = shiftSelectionOfFirstSlot("crew@example.com", "password3")
        val activity = details.requireActivity()

        // The tap turns that shift off; the store later records it as unavailable.
        details.recyclerView.findViewWithTag<Button>(slotId).performClick()
        details.recyclerView.scrollToPosition(details.recyclerView.adapter!!.itemCount - 1)
        StandInBackend.idleUntil { details.recyclerView.findViewById<CheckBox?>(R.id.checkBox) != null }
        details.recyclerView.findViewById<CheckBox>(R.id.checkBox).performClick() // use as template
        details.onOptionsItemSelected(RoboMenuItem(R.id.save_button))

        // Done once the store marks that slot unavailable for a user other than the pro, that is
        // the crew who saved it.
        StandInBackend.idleUntil { server.store().all("availability").any { it["id"] == slotId && it["userId"] != StandInBackend.PRO_ID && it["available"] == false } }
        StandInBackend.idleUntil { details.viewState.slotIdsOriginalSelection?.contains(slotId) == false }
        // The template is stored under the availability_template string followed by the week's
        // slot count, so each week length has its own key; null means nothing was saved there.
        val template = activity.getPreferences(Context.MODE_PRIVATE)
            .getStringSet(activity.getString(R.string.availability_template) + details.props.slotIds.size, null)
        assertTrue(template != null && "0" !in template)
    }

    @Test
    fun removingAShiftWithAJobShowsTheConflict() {
        val (details, slotId) = shiftSelectionOfFirstSlot("crew@example.com", "password3")
        // meanwhile the crew's job is moved into that shift, on the server only
        val shift = server.store().all("availability").first { it["id"] == slotId }
        // single throws unless exactly one job has the id; copying the shift's startsAt and endsAt
        // into the job's start and end makes the job overlap the shift exactly.
        server.store().all("jobs").single { it["id"] == "a7d0c1e2-5b6f-4a01-8c2d-000000001406" }
            .apply { put("start", shift["startsAt"]); put("end", shift["endsAt"]) }
        touch(details.requireView().findViewById(R.id.overlayButton)) // the first visit's tips

        // The only local change is turning that shift off, so any conflict the save meets comes
        // from the job edited above.
        touch(details.recyclerView.findViewWithTag<Button>(slotId))
        touch(details.requireActivity().findViewById(R.id.save_button))

        StandInBackend.idleUntil { details.requireView().findViewById<View>(R.id.conflictView).isShown }
    }

    /** Opens the pro's company availability at the week of its first slot; returns the screen and the slot's id. */
    private fun companyAvailabilityOfFirstSlot(): Pair<AxleAvailabilityDetailsFragment, String> {
        val activity = loggedInPro()
        activity.switchTab(MainActivity.BottomNavigationTab.ME)
        // The pro reads payouts, so the availability card stands on the right.
        StandInBackend.idleUntil { activity.findViewById<View?>(R.id.itemMeCardLayoutRight)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.itemMeCardLayoutRight).performClick()
        val slotId = openWeekOfFirstSlot(activity, StandInBackend.PRO_EMAIL)
        // The week click replaces the container's fragment asynchronously, so the screen is polled
        // for before it is cast.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is AxleAvailabilityDetailsFragment }
        val details = activity.supportFragmentManager.findFragmentById(R.id.container) as AxleAvailabilityDetailsFragment
        StandInBackend.idleUntil { details.recyclerView.findViewWithTag<StepperView>(slotId) != null }
        return details to slotId
    }

    @Test
    fun companyAvailabilitySetsPerShiftQuantities() {
        val (details, slotId) = companyAvailabilityOfFirstSlot()
        val stepper = details.recyclerView.findViewWithTag<StepperView>(slotId)
        // The stepper's third child is clicked twice, which must take the seeded quantity to the 3
        // checked below.
        repeat(2) { (stepper.getChildAt(2) as Button).performClick() }
        details.onOptionsItemSelected(RoboMenuItem(R.id.save_button))

        // Compared with 3L because the store keeps whole numbers as Long; an Int 3 would never
        // equal a boxed Long.
        StandInBackend.idleUntil { server.store().all("availability").any { it["id"] == slotId && it["userId"] == StandInBackend.PRO_ID && it["quantity"] == 3L } }
        StandInBackend.idleUntil { details.viewState.originalValues[slotId] == "3" }
    }

    @Test
    fun companyAvailabilityLabelsEachDayWithItsDate() {
        val (details, slotId) = companyAvailabilityOfFirstSlot()
        val row = details.recyclerView.findContainingItemView(details.recyclerView.findViewWithTag<StepperView>(slotId))!!

        // The slot id begins with the slot's date in its own zone.
        val day = LocalDate.parse(slotId.substringBefore("_"))
        val label = row.findViewById<TextView>(R.id.dayTextView).text.toString() + " " + row.findViewById<TextView>(R.id.dateTextView).text
        // The expected label is the upper-cased US short weekday, a space, then the US short month
        // and unpadded day, all built from the same date that starts the slot id.
        assertEquals(day.format(DateTimeFormatter.ofPattern("EEE", Locale.US)).uppercase() + " " + day.format(DateTimeFormatter.ofPattern("MMM d", Locale.US)), label)
    }

    @Test
    fun carrierChoosesAShiftOfItsWeek() {
        val (details, slotId) = shiftSelectionOfFirstSlot("carrier@example.com", "password7")

        touch(details.requireView().findViewById(R.id.overlayButton)) // the first visit's tutorial
        touch(details.recyclerView.findViewWithTag<Button>(slotId))

        // Together with the next line, this shows the tap left that slot as the week's only
        // selection.
        assertTrue(details.recyclerView.findViewWithTag<Button>(slotId).isSelected)
        assertEquals(setOf(slotId), details.viewState.slotIdsCurrentSelection)
    }

    @Test
    fun carrierChoosesTheLastShiftOfItsWeek() {
        val (details, _) = shiftSelectionOfFirstSlot("carrier@example.com", "password7")
        val lastSlotId = details.viewState.slots.last().id // the shift of the week's last day

        touch(details.requireView().findViewById(R.id.overlayButton)) // the first visit's tutorial
        // findViewWithTag only finds bound rows, so this needs the last day's shift laid out,
        // which the tall screen of the class config allows.
        touch(details.recyclerView.findViewWithTag<Button>(lastSlotId))

        assertTrue(details.recyclerView.findViewWithTag<Button>(lastSlotId).isSelected)
    }
}
