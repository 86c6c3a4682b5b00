/*
 * Robolectric tests drive the availability screen against a stub server that is started fresh
 * before each test and stopped after it. Each test opens the screen from the home tab and waits
 * for the list and for canRemoteSync before editing. The results are then read from the server's
 * store (the users and availability records) or from the "schedules" shared preferences where the
 * default weekly schedule is kept. The helpers find a user's id and availability windows, scroll a
 * list row into view, and pick and save a slot on the time sheet.
 */
package com.tornera.tornera.scenes.availability

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.availability.list.DayAvailabilityAdapter
import com.tornera.tornera.scenes.schedule.SchedulerFragment
import com.tornera.tornera.scenes.schedule.TimeSlotBottomSheet
import com.tornera.tornera.scenes.schedule.repeat.RepeatEveryFragment
import com.tornera.tornera.workers.ReduxWorker
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * The availability screen against the stand-in server, opened from the home tab: a pro outside the
 * marketplace sets the coming days and their default weekly schedule, an admiral the recurring weekdays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a screen that shows the whole week
class AvailabilityFragmentTest {

    private companion object {
        /** A seeded pro outside the marketplace, neither admiral nor carrier. */
        const val LOCAL_PRO = "local.pro@example.com"
    }

    /**
     * The server is replaced for each test by startServer; a test may stop it earlier, and
     * stopServer still runs afterwards.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * single throws when no user, or more than one, has the email, so a test with an unseeded
     * account fails at once.
     */
    private fun userId(email: String) = server.store().all("users").single { it["email"] == email }["id"] as String

    /** The stand-in server's availability window of [email] with id "yyyy-MM-dd_HH:mm_HH:mm". */
    private fun window(email: String, id: String) =
        server.store().all("availability").singleOrNull { it["userId"] == userId(email) && it["id"] == id }

    /**
     * Builds the window id from the day's ISO date and the hour range, for example
     * "<day>_08:00_11:00". A missing window and an available value other than true both count as
     * not available.
     */
    private fun isAvailable(day: LocalDate, from: String, to: String) = window(LOCAL_PRO, "${day}_${from}_$to")?.get("available") == true

    /**
     * Scrolls first so the holder gets bound, then drives the looper until it is laid out; the !!
     * relies on that wait.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        StandInBackend.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Picks the [slot]th hour of the open time sheet (0 keeps only its first hour) and saves. */
    private fun TimeSlotBottomSheet.save(slot: Int, allDay: Boolean = false) {
        // With allDay the switch is toggled and slot is ignored; otherwise the slot row is tapped.
        if (allDay) findViewById<SwitchCompat>(R.id.allDaySwitch).performClick()
        else findViewById<RecyclerView>(R.id.timeSlotRecyclerView).row(slot).performClick()
        findViewById<View>(R.id.saveTextView).performClick()
        // Runs the work posted by the save before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun comingDaysAreSubmittedMorningAfternoonAndAllDay() {
        val screen = availabilityFromHome(LOCAL_PRO).shown<AvailabilityFragment>()
        val days = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Seven rows, one for each day from today to six days ahead.
        StandInBackend.idleUntil { (days.adapter as DayAvailabilityAdapter).itemCount == 7 }
        // the list and the unsent-edits flag each collect the window on their own
        StandInBackend.idleUntil { screen.viewModel.canRemoteSync.value }
        // The same bottom sheet is reused for every day that is tapped below.
        val sheet = screen.requireView().findViewById<TimeSlotBottomSheet>(R.id.timeSlotBottomSheet)
        // the coming seven days, from today
        val dates = (days.adapter as DayAvailabilityAdapter).currentList.map { it.daySchedule.day }
        assertEquals((0..6).map { LocalDate.now().plusDays(it) }, dates)

        // Row 1 is tomorrow; morning with slot 2 runs to 1 PM, so the checks expect the
        // 08:00_11:00 and 12:00_13:00 windows, while 13:00_14:00 and the afternoon stay
        // unavailable.
        days.row(1).findViewById<View>(R.id.morningViewGroup).performClick()
        sheet.save(slot = 2) // 8 AM to 1 PM
        days.row(2).findViewById<View>(R.id.afternoonViewGroup).performClick()
        sheet.save(slot = 1) // 2 PM to 6 PM
        // All day on row 3 should yield windows from the morning through 19:00_20:00, as the check
        // on dates[3] requires.
        days.row(3).findViewById<View>(R.id.alLDayViewGroup).performClick()
        sheet.save(slot = 0, allDay = true)
        screen.requireView().findViewById<View>(R.id.submitButton).performClick()

        // The success overlay becoming visible marks the end of the submission, so the store can
        // then be checked.
        StandInBackend.idleUntil { screen.requireView().findViewById<View>(R.id.successViewGroup).visibility == View.VISIBLE }
        assertTrue(isAvailable(dates[1], "08:00", "11:00") && isAvailable(dates[1], "12:00", "13:00"))
        assertTrue(!isAvailable(dates[1], "13:00", "14:00") && !isAvailable(dates[1], "14:00", "17:00"))
        assertTrue(isAvailable(dates[2], "14:00", "17:00") && !isAvailable(dates[2], "08:00", "11:00"))
        assertTrue(isAvailable(dates[3], "08:00", "11:00") && isAvailable(dates[3], "19:00", "20:00"))
        // once the overlay is gone the list still shows the submitted week, without reopening
        StandInBackend.idleUntil { screen.requireView().findViewById<View>(R.id.successViewGroup).visibility == View.GONE }
        // The all-day cell of row 3 showing again proves the list was refreshed with the submitted
        // week.
        StandInBackend.idleUntil { days.row(3).findViewById<View>(R.id.alLDayViewGroup).isShown }
        // waiting for a submission takes its own result, not the one already shown
        server.store().all("availability").filter { it["userId"] == userId(LOCAL_PRO) && "${it["id"]}".startsWith("${dates[1]}_") }
            .forEach { it["available"] = false }
        // The store rows for dates[1] were just set to unavailable, so only a fresh fetch can
        // report them. The await is launched in viewModelScope so that it runs on the main looper
        // that the test idles.
        val refetched = screen.viewModel.viewModelScope.async { screen.viewModel.availabilitySubmittable.awaitSubmission() }
        // idleUntil drives the looper until the submission has completed, so the runBlocking await
        // below only reads the finished result.
        StandInBackend.idleUntil { refetched.isCompleted }
        // A null morning window for dates[1] shows the result came from the changed store, not
        // from the week already shown.
        assertEquals(null, runBlocking { refetched.await() }[dates[1]]?.mornWindow)
    }

    @Test
    fun admiralSubmitsRecurringWeekdays() {
        // The admiral account shows the recurring weekday list instead of the coming days.
        val screen = availabilityFromHome("admiral@example.com").shown<AvailabilityFragment>()
        val weekdays = screen.requireView().findViewById<RecyclerView>(R.id.recurringAvailabilityRecyclerView)
        StandInBackend.idleUntil { weekdays.adapter!!.itemCount == 7 }
        // the weekdays, the admiral flag and the unsent-edits flag each follow the store on their own
        StandInBackend.idleUntil { screen.viewModel.isUserAdmiral.value && screen.viewModel.canRemoteSync.value }
        // Rows 0 to 4 are Monday to Friday; tapping all day selects each of them.
        for (monToFri in 0..4) weekdays.row(monToFri).findViewById<View>(R.id.alLDayViewGroup).performClick()
        // Lets the selections settle before Submit reads them.
        shadowOf(Looper.getMainLooper()).idle()
        screen.requireView().findViewById<View>(R.id.submitButton).performClick()

        // savedDays goes from the user's schedule to schedule_fragments and then to day_of_week.
        // If any level is missing, the as? casts and orEmpty give an empty list, so the wait below
        // polls until the save lands.
        @Suppress("UNCHECKED_CAST")
        fun savedDays() = ((server.store().all("users").single { it["email"] == "admiral@example.com" }["schedule"]
            as? Map<String, Any?>)?.get("schedule_fragments") as? List<Map<String, Any?>>).orEmpty().map { (it["day_of_week"] as Number).toInt() }
        StandInBackend.idleUntil { savedDays().isNotEmpty() }
        // Monday to Friday are stored as 1 to 5; the days are sorted because the stored order is
        // not checked.
        assertEquals(listOf(1, 2, 3, 4, 5), savedDays().sorted())
        // the weekdays show again, not under the fade
        StandInBackend.idleUntil { weekdays.isShown && !screen.requireView().findViewById<View>(R.id.fadeBgView).isShown }
    }

    @Test
    fun admiralSubmitThatFailsIsShownAndKeepsTheEdits() {
        val activity = availabilityFromHome("admiral@example.com")
        val screen = activity.shown<AvailabilityFragment>()
        val weekdays = screen.requireView().findViewById<RecyclerView>(R.id.recurringAvailabilityRecyclerView)
        StandInBackend.idleUntil { weekdays.adapter!!.itemCount == 7 }
        StandInBackend.idleUntil { screen.viewModel.isUserAdmiral.value && screen.viewModel.canRemoteSync.value }
        for (monToFri in 0..4) weekdays.row(monToFri).findViewById<View>(R.id.alLDayViewGroup).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With the server stopped, the submit fails; stopServer is still called after the test.
        server.stop() // the save cannot reach the server
        screen.requireView().findViewById<View>(R.id.submitButton).performClick()

        // The failure snackbar text is looked up on the activity, because it may not exist yet.
        StandInBackend.idleUntil { activity.findViewById<TextView?>(com.google.android.material.R.id.snackbar_text)?.text == activity.getString(R.string.update_failed_please_try_again) }
        // the weekdays show again with the unsaved edits, and no success was shown
        StandInBackend.idleUntil { weekdays.isShown && !screen.requireView().findViewById<View>(R.id.fadeBgView).isShown }
        // All five weekday selections are still in the view model after the failed save.
        assertEquals(5, screen.viewModel.admiralAvailability.value.count { it.isSelected })
        // The success overlay was never shown.
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.successViewGroup).visibility)
    }

    @Test
    fun defaultScheduleRepeatsOnOtherWeekdaysAndIsApplied() {
        val activity = availabilityFromHome(LOCAL_PRO)
        val availability = activity.shown<AvailabilityFragment>()
        val days = availability.requireView()
        StandInBackend.idleUntil { (days.findViewById<RecyclerView>(R.id.recyclerView).adapter as DayAvailabilityAdapter).itemCount == 7 }
        // the list and the unsent-edits flag each collect the window on their own
        StandInBackend.idleUntil { availability.viewModel.canRemoteSync.value }
        // Opening the schedule editor first raises a snackbar; its action confirms discarding the
        // loaded window.
        days.findViewById<View>(R.id.myScheduleTextView).performClick()
        // the loaded window counts as unsent: the screen asks to discard it first
        StandInBackend.idleUntil { activity.findViewById<View?>(com.google.android.material.R.id.snackbar_action) != null }
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        val schedule = activity.shown<SchedulerFragment>()
        // Monday morning 8 AM to 1 PM, repeated on Wednesday
        schedule.requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).row(0).findViewById<View>(R.id.morningViewGroup).performClick()
        // Advances the clock one second so the sheet finishes sliding up before its rows are
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the sheet slides up
        val sheet = schedule.requireView().findViewById<TimeSlotBottomSheet>(R.id.timeSlotBottomSheet)
        // Row 2 of the time slots extends the morning to 1 PM, as save(slot = 2) does.
        sheet.findViewById<RecyclerView>(R.id.timeSlotRecyclerView).row(2).performClick()
        sheet.findViewById<View>(R.id.repeatViewGroup).performClick()
        val repeat = activity.shown<RepeatEveryFragment>()
        // Row 2 of the repeat list is Wednesday, which the saved JSON below records as weekDay 3.
        repeat.requireView().findViewById<RecyclerView>(R.id.recyclerView).row(2).performClick()
        // The Done menu action is invoked directly with a fake menu item.
        repeat.onOptionsItemSelected(RoboMenuItem(R.id.doneButton))
        val back = activity.shown<SchedulerFragment>()
        // Back on the scheduler, the sheet is still open and must be saved for the repeat to take
        // effect.
        back.requireView().findViewById<TimeSlotBottomSheet>(R.id.timeSlotBottomSheet).findViewById<View>(R.id.saveTextView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Done on the scheduler writes the schedule list to shared preferences.
        back.onOptionsItemSelected(RoboMenuItem(R.id.doneButton))

        // Defaults to an empty string so that a missing entry fails the contains checks; the whole
        // string is the message of each assertion.
        val saved = activity.getSharedPreferences("schedules", Context.MODE_PRIVATE).getString("schedules_list", "")!!
        // The morning window is stored as hours, first 8 and second 13, for weekDay 1 (Monday).
        assertTrue(saved, saved.contains("{\"weekDay\":1,\"mornWindow\":{\"first\":8,\"second\":13}"))
        assertTrue(saved, saved.contains("{\"weekDay\":3,\"mornWindow\":{\"first\":8,\"second\":13}"))

        // back on availability the default schedule is applied to the shown window and submitted
        val screen = activity.shown<AvailabilityFragment>()
        val apply = screen.requireView().findViewById<SwitchCompat>(R.id.applyScheduleSwitch)
        // Waits for the apply switch to become visible before toggling it.
        StandInBackend.idleUntil { apply.visibility == View.VISIBLE }
        apply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.requireView().findViewById<View>(R.id.submitButton).performClick()
        StandInBackend.idleUntil { screen.requireView().findViewById<View>(R.id.successViewGroup).visibility == View.VISIBLE }
        // Maps each day of the week (1 is Monday through 7) to its date in the shown window; seven
        // consecutive days hold each weekday exactly once, so associateBy keeps every day.
        val shown = (0..6).map { LocalDate.now().plusDays(it) }.associateBy { it.dayOfWeek }
        // Monday gets the schedule's 12:00_13:00 window and no afternoon.
        assertTrue(isAvailable(shown[1]!!, "12:00", "13:00") && !isAvailable(shown[1]!!, "14:00", "17:00"))
        // Wednesday gets the repeated morning too, while Tuesday (2), which had nothing set, gets
        // no morning window.
        assertTrue(isAvailable(shown[3]!!, "12:00", "13:00") && !isAvailable(shown[2]!!, "08:00", "11:00"))
    }

    @Test
    fun scheduleEditsOutlastTheRepeatScreen() {
        val activity = availabilityFromHome(LOCAL_PRO)
        val availability = activity.shown<AvailabilityFragment>()
        StandInBackend.idleUntil { availability.viewModel.canRemoteSync.value }
        // Each opening needs the discard confirmation again, because the loaded window counts as
        // unsent.
        fun openSchedule(): SchedulerFragment {
            activity.shown<AvailabilityFragment>().requireView().findViewById<View>(R.id.myScheduleTextView).performClick()
            StandInBackend.idleUntil { activity.findViewById<View?>(com.google.android.material.R.id.snackbar_action) != null }
            activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
            return activity.shown()
        }
        // Taps the morning cell of the given row (0 is Monday) and waits for the sheet to slide
        // up.
        fun SchedulerFragment.pickMorning(day: Int) {
            requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).row(day).findViewById<View>(R.id.morningViewGroup).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the sheet slides up
        }
        // a stored schedule: Monday morning 8 AM to 1 PM
        openSchedule().apply { pickMorning(0) }.run {
            // Saves Monday with slot 2 and then Done, so a schedule is stored before the next
            // edit.
            requireView().findViewById<TimeSlotBottomSheet>(R.id.timeSlotBottomSheet).save(slot = 2)
            onOptionsItemSelected(RoboMenuItem(R.id.doneButton))
        }
        // then Tuesday morning too, unsaved while Wednesday's sheet opens the repeat screen and comes back
        val schedule = openSchedule()
        // Tuesday is saved on the sheet but not yet with Done, so it exists only in the open
        // editor.
        schedule.pickMorning(1)
        schedule.requireView().findViewById<TimeSlotBottomSheet>(R.id.timeSlotBottomSheet).save(slot = 2)
        // Wednesday's sheet opens the repeat screen, which is closed with Done and no selection.
        schedule.pickMorning(2)
        schedule.requireView().findViewById<View>(R.id.repeatViewGroup).performClick()
        activity.shown<RepeatEveryFragment>().onOptionsItemSelected(RoboMenuItem(R.id.doneButton))
        val back = activity.shown<SchedulerFragment>()
        shadowOf(Looper.getMainLooper()).idle()
        // Done after the round trip must still persist Tuesday's unsaved edit.
        back.onOptionsItemSelected(RoboMenuItem(R.id.doneButton))

        val saved = activity.getSharedPreferences("schedules", Context.MODE_PRIVATE).getString("schedules_list", "")!!
        // Tuesday (weekDay 2) with the 8 to 13 morning shows that the edit outlasted the repeat
        // screen.
        assertTrue(saved, saved.contains("{\"weekDay\":2,\"mornWindow\":{\"first\":8,\"second\":13}"))
    }

    @Test
    fun scheduleEditsOutlastAUserRefreshWhileInTheBackground() {
        val activity = availabilityFromHome(LOCAL_PRO)
        val availability = activity.shown<AvailabilityFragment>()
        StandInBackend.idleUntil { availability.viewModel.canRemoteSync.value }
        availability.requireView().findViewById<View>(R.id.myScheduleTextView).performClick()
        StandInBackend.idleUntil { activity.findViewById<View?>(com.google.android.material.R.id.snackbar_action) != null }
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        val schedule = activity.shown<SchedulerFragment>()
        // Monday morning 8 AM to 1 PM, then the app goes to the background while the user is refreshed
        schedule.requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).row(0).findViewById<View>(R.id.morningViewGroup).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        schedule.requireView().findViewById<TimeSlotBottomSheet>(R.id.timeSlotBottomSheet).save(slot = 2)
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pauses and stops the activity, as when the app goes to the background.
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnStop(activity)
        // Dispatches a user refresh to the shared store and waits for its Deferred while the
        // activity is stopped.
        runBlocking { (ReduxWorker.sharedInstance!!.store.dispatch(ActionCreators.getUser(UUID.fromString(userId(LOCAL_PRO)))) as Deferred<*>).await() }
        shadowOf(Looper.getMainLooper()).idle()
        // Restarts, starts and resumes the activity, then idles so the screen processes the
        // refreshed user.
        instrumentation.callActivityOnRestart(activity)
        instrumentation.callActivityOnStart(activity)
        instrumentation.callActivityOnResume(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // Done after the refresh must still save the Monday edit made before the app went to the
        // background.
        schedule.onOptionsItemSelected(RoboMenuItem(R.id.doneButton))

        val saved = activity.getSharedPreferences("schedules", Context.MODE_PRIVATE).getString("schedules_list", "")!!
        assertTrue(saved, saved.contains("{\"weekDay\":1,\"mornWindow\":{\"first\":8,\"second\":13}"))
    }
}
