/*
 * Runs the clocked-in resting screen against a stub server seeded with one job, driving the app's
 * real Redux store and fragments under Robolectric. Before each test the server starts and the
 * job's first three slots get a clock-in an hour back, so every screen sees a crew already at
 * work. Tests edit the seeded job map directly: edits the screen must show go before loggedInPro
 * and openResting, while edits that only change how the server answers later requests, as in the
 * failed clock-out test, can come after. Each test clicks through, waits with idleUntil for the
 * store, server or fragment manager to settle, then checks the server's records.
 */
package com.tornera.tornera.scenes.resting

import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.dialogs.CaptainPassFlowBottomDialog
import com.tornera.tornera.dialogs.ScanQRCodePromptDialog
import com.tornera.tornera.dialogs.TimePickerDialogFragment
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyFragment
import com.tornera.tornera.scenes.confirmtime.ConfirmTimeFragment
import com.tornera.tornera.scenes.confirmtime.JobCompleteFragment
import com.tornera.tornera.scenes.confirmtime.LeadConfirmTimeFragment
import com.tornera.tornera.scenes.home.HomeFragment
import com.tornera.tornera.scenes.postjobreview.PostJobReviewCompleteFragment
import com.tornera.tornera.scenes.postjobreview.PostJobReviewFragment
import java.util.Calendar
import java.util.TimeZone
import java.time.Instant
import java.time.LocalDate
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.GenerateQRCodeDialog
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.touch
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import com.tornera.tornera.scenes.resting.faq.FAQFragment
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.tornera.storage.entities.JobRestingStateModel
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JobRestingFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // The field must be set before clockInTheCrew runs, because slot and job read through
        // server.store().
        server = StandInBackend.start()
        clockInTheCrew()
    }

    @After
    fun stopServer() = server.stop()

    /** The crew clocked in an hour ago; the server keeps the instant as the app's clock-in sends it. */
    private fun clockInTheCrew() {
        // Instant.toString gives ISO-8601 text in UTC, the same form Instant.parse reads back in
        // the dispute test; 3600 seconds puts the clock-in one hour before the run.
        val clockIn = Instant.now().minusSeconds(3600).toString()
        // Needs at least three slots on the seeded job, or slot throws IndexOutOfBoundsException;
        // slot 0 is the logged-in pro's, as the clock-out checks on slot(0) show.
        for (index in 0..2) {
            slot(index)["clockInDatetime"] = clockIn
        }
    }

    /** The seeded job R-1007 on the stand-in server. */
    private fun job(): MutableMap<String, Any?> = server.store().all("jobs").first { it["id"] == JOB_ID.toString() }

    /**
     * The cast is unchecked, so a differently shaped seed fails at the index or later at use, not
     * here; the map returned is the server's live one, so writes change what it serves.
     */
    @Suppress("UNCHECKED_CAST")
    private fun slot(index: Int) = (job()["slots"] as List<MutableMap<String, Any?>>)[index]

    @Test
    fun followsTheActiveJobWithTimerInfoPayQrAndFaq() {
        // Starts MainActivity already logged in as the seeded pro; openResting needs its store and
        // fragment manager.
        val activity = loggedInPro()
        val fragment = openResting(activity, JobRestingFragment.Role.LEAD)

        assertEquals("#c1a0e7d2-4b1f-4e5a-9c3d-000000001007", fragment.jobIdTextView.text.toString())
        // Only the prefix is checked, so whatever follows the amount in the payout line may vary.
        assertTrue(fragment.payoutsTextView.text.startsWith("Pay $120"))
        // The timer counts from the seeded clock-in, 00:05 today.
        StandInBackend.idleUntil { fragment.timeWorkedTextView.text.toString() != activity.getString(R.string.zero_timer) }
        // The wait above only proves the text left the zero_timer string; this assertion pins that
        // the counter reads more than zero, which the one-hour-old clock-in guarantees.
        assertNotEquals("00:00:00", fragment.timeWorkedTextView.text.toString())

        // The generate-code dialog is looked up by its tag "QR Code", a different tag from the
        // "Scan QR Code" prompt the bottom button opens.
        fragment.restingScanQRLinearLayout.performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentByTag("QR Code") is GenerateQRCodeDialog }

        // The FAQ replaces the resting screen in the container rather than opening as a dialog.
        fragment.faqTextView.performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is FAQFragment }
    }

    @Test
    fun actingLeadEndsTheJobThroughTheQrStep() {
        val activity = loggedInPro()
        val fragment = openResting(activity, JobRestingFragment.Role.LEAD)

        // For the LEAD role the bottom button opens the scan prompt instead of clocking out
        // directly.
        fragment.restingBottomButton.performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentByTag("Scan QR Code") is ScanQRCodePromptDialog }
        // What the scan prompt calls with the scanned code.
        fragment.qrScanCallbackPrimaryAction(JOB_ID.toString())

        // The status wait comes first; the clock-out check after it relies on the clock-out having
        // landed before the job was ended.
        StandInBackend.idleUntil { job()["status"] == "COMPLETED" }
        assertNotNull(slot(0)["clockOutDatetime"])
        // After both server writes the app moves the container to the job-complete screen.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is JobCompleteFragment }
    }

    @Test
    fun actingLeadWhoseClockOutFailsGetsAnErrorAndTheJobIsNotEnded() {
        val activity = loggedInPro()
        val fragment = openResting(activity, JobRestingFragment.Role.LEAD)
        // The server now refuses to clock out the lead's spot: it holds no one.
        slot(0)["userId"] = null

        // The callback is called without opening the prompt first, so this path runs without the
        // scan dialog on screen.
        fragment.qrScanCallbackPrimaryAction(JOB_ID.toString())
        // The error shows as an AlertDialog; ShadowDialog.getLatestDialog returns the last dialog
        // shown, so the cast is safe only while no other dialog opens later.
        StandInBackend.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // the QR step's work (clock-out, then end of job) has run its course
        StandInBackend.idleUntil { fragment.lifecycleScope.coroutineContext[Job]!!.children.none { it.isActive } }
        assertEquals(activity.getString(R.string.generic_error_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // The wait for every child of the lifecycle scope to finish means this status reflects the
        // whole QR step, not a moment before the end-of-job call could run.
        assertNotEquals("COMPLETED", job()["status"])
    }

    @Test
    fun clockOutTheDayAfterTheJobEndedIsRefused() {
        // Making DREW the lead turns the logged-in pro into a non-lead; the job ran from 28 to 24
        // hours before now, a four-hour window that closed a day ago.
        job()["jobLeadUserCode"] = DREW
        job()["start"] = nowSeconds() - 28 * 3600
        job()["end"] = nowSeconds() - 24 * 3600
        val activity = loggedInPro()
        // NONLEAD makes the bottom button clock out at once, with no QR step.
        val fragment = openResting(activity, JobRestingFragment.Role.NONLEAD)

        fragment.restingBottomButton.performClick()
        // Any toast ends the wait; the next line checks it is the clock_out_range text.
        StandInBackend.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.clock_out_range), ShadowToast.getTextOfLatestToast())
        // The refused clock-out never reached the server.
        assertNull(slot(0)["clockOutDatetime"])
    }

    @Test
    fun editsTheClockInTimeWithThePicker() {
        // The picker puts the picked hour and minute on the start's day in the phone's zone. The job
        // is in the phone's zone and started two hours ago, or at midnight early in the day, so the
        // picked times fall on the start's day whatever the hour of the run.
        val jobZone = TimeZone.getDefault()
        // Epoch seconds of today's midnight in the phone's zone.
        val midnight = LocalDate.now(jobZone.toZoneId()).atStartOfDay(jobZone.toZoneId()).toEpochSecond()
        // Worked example: at 10:30 the start is 08:30; at 01:00 two hours back would be 23:00
        // yesterday, so midnight today is used instead.
        job()["start"] = maxOf(nowSeconds() - 2 * 3600, midnight)
        // Sets the job's zone to the phone's, so the picker's hour and minute and the Calendar
        // below share one zone.
        job()["startTimezone"] = jobZone.id
        val activity = loggedInPro()
        val fragment = openResting(activity, JobRestingFragment.Role.LEAD)

        fragment.editStartTimeTextView.performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentByTag("TimePicker") is TimePickerDialogFragment }
        val picker = activity.supportFragmentManager.findFragmentByTag("TimePicker") as TimePickerDialogFragment
        // The picker takes the hour and minute in the job's zone. A time in the future, the day's
        // last minute, is refused with an alert and nothing is sent.
        picker.onTimeSet(TimePicker(activity), 23, 59)
        // Only the latest dialog is checked, so the alert must be the last dialog shown by this
        // moment.
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        assertNull(slot(0)["clockOutDatetime"])

        // start was stored as a Long by maxOf above, so the cast holds; seconds are turned into
        // milliseconds for the Calendar.
        val start = Calendar.getInstance(jobZone).apply { timeInMillis = (job()["start"] as Long) * 1000 }
        // Picking the start's own hour and minute gives a past time on the start's day, which
        // passes the check that refused 23:59.
        picker.onTimeSet(TimePicker(activity), start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE))
        // The edit is sent as the code sends it: a clock-out of the user's slots; then the screen
        // fetches the job again, which ends before the next test's app starts.
        StandInBackend.idleUntil { slot(0)["clockOutDatetime"] != null }
        StandInBackend.idleUntil { fragment.viewState.assignedJobSlot?.clockOut != null }
    }

    @Test
    fun leadPassesTheLeadRoleAndLeavesEarly() {
        val activity = loggedInPro()
        val fragment = openResting(activity, JobRestingFragment.Role.LEAD)
        // Reads store.state on every call rather than once, so each check sees the latest job
        // state.
        val jobs = { ReduxWorker.sharedInstance!!.store.state.torneraState.jobState }
        // Kept to compare by reference later: a reload puts a new job object in the map.
        val loaded = jobs().jobs[JOB_ID]

        // The leave-early view is found by id on the resting fragment's view; view is non-null
        // once openResting returned.
        fragment.view!!.findViewById<View>(R.id.restingHaveToLeaveEarly).performClick()
        // Waiting for isResumed lets the sheet's child fragment manager hold its first page before
        // it is read.
        StandInBackend.idleUntil { (activity.supportFragmentManager.findFragmentByTag("Captain Pass") as? CaptainPassFlowBottomDialog)?.isResumed == true }
        val dialog = activity.supportFragmentManager.findFragmentByTag("Captain Pass") as CaptainPassFlowBottomDialog
        StandInBackend.idleUntil { dialog.childFragmentManager.fragments.firstOrNull() is CaptainLeaveEarlyFragment }
        val captain = dialog.childFragmentManager.fragments.first() as CaptainLeaveEarlyFragment
        // The sheet reloads the job; its rows are drawn again on each store change, so the lead
        // picks once the reload is in.
        StandInBackend.idleUntil { jobs().jobs[JOB_ID] !== loaded && !jobs().gettingJob }
        shadowOf(Looper.getMainLooper()).idle()

        // Drew clocked in (as the server serves it), so his row has a switch to pass him the lead.
        val drew = captain.activeProsRecyclerView.children
            .single { it.findViewById<TextView>(R.id.itemProNameTextView).text.toString() == "Drew Parker" }
        // single fails the test if the name matches no row or more than one.
        touch(drew.findViewById(R.id.itemProSwitch))
        // Turning the switch raises a confirm alert; its neutral button accepts the pass.
        StandInBackend.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL))
        // Clocking out happens only after the pass, so the server records the new lead before the
        // pro leaves.
        touch(captain.clockOutButton)

        // The server now names DREW the lead and has clocked out the pro's slot.
        StandInBackend.idleUntil { job()["jobLeadUserCode"] == DREW }
        assertNotNull(slot(0)["clockOutDatetime"])
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is JobCompleteFragment }
    }

    @Test
    fun clocksOutThenRatesTheTeamThroughThePagedReview() {
        // DREW as lead makes the pro a non-lead, and an end one minute ago keeps the clock-out in
        // range, unlike the day-late test.
        job()["jobLeadUserCode"] = DREW
        job()["end"] = nowSeconds() - 60
        val activity = loggedInPro()
        val fragment = openResting(activity, JobRestingFragment.Role.NONLEAD)

        // As non-lead the clock-out goes straight to the job-complete screen.
        fragment.restingBottomButton.performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is JobCompleteFragment }
        assertNotNull(slot(0)["clockOutDatetime"])

        activity.findViewById<View>(R.id.jobCompleteRateTeamButton).performClick()
        // One page per teammate, then the truck page.
        for (page in 0..2) {
            // Waits for both the page index and drawn rows, since findViewById below reads
            // whatever page is in the container.
            StandInBackend.idleUntil {
                (activity.supportFragmentManager.findFragmentById(R.id.container) as? PostJobReviewFragment)?.props?.pageIndex == page
                    && activity.findViewById<RecyclerView>(R.id.postJobReviewRecyclerView)?.childCount ?: 0 > 0
            }
            // Only the first teammate is rated, five stars; later pages are passed with Next.
            if (page == 0) {
                assertEquals("Drew Parker", activity.findViewById<TextView>(R.id.nameTextView).text.toString())
                activity.findViewById<View>(R.id.starImageViewFive).performClick()
            }
            activity.findViewById<View>(R.id.nextButton).performClick()
        }

        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is PostJobReviewCompleteFragment }
        // single asserts exactly one JOB_REVIEW submission reached the server.
        val review = server.store().submissions("JOB_REVIEW").single()
        // Matches on the text form of the stored answers, where the five-star pick appears as
        // answer=[5].
        assertTrue(review["answers"].toString().contains("answer=[5]"))
    }

    @Test
    fun confirmsMyTimeClockedOutByTheLeadWithADisputeReason() {
        job()["jobLeadUserCode"] = DREW
        // Sets the slot's skill before the app loads the job, so the confirm screen sees it.
        slot(0)["skill"] = "LOADING"
        // Drew, the lead, clocked me out ten minutes ago; my time is not yet confirmed.
        @Suppress("UNCHECKED_CAST") val log = slot(0)["timeLog"] as MutableMap<String, Any?>
        // The time log says the lead ended the slot 600 seconds, ten minutes, ago, in the
        // America/New_York zone, and is not yet confirmed.
        log.putAll(mapOf("status" to "UNCONFIRMED", "end" to nowSeconds() - 600, "endTimezone" to "America/New_York"))
        val activity = loggedInPro()
        val resting = openResting(activity, JobRestingFragment.Role.NONLEAD)

        // Goes to confirm-time through the resting router, the same step the screen's own flow
        // takes.
        resting.router.navigateToConfirmTime()
        // clockedOutByLead is set only once the screen has read the unconfirmed time log.
        StandInBackend.idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.container) as? ConfirmTimeFragment)?.viewState?.clockedOutByLead == true }
        val confirm = activity.supportFragmentManager.findFragmentById(R.id.container) as ConfirmTimeFragment
        confirm.endTimeTextView.performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentByTag("TimePicker") is TimePickerDialogFragment }
        // Uses the time log's zone so the picked hour and minute mean two minutes back there; at
        // 14:30 in that zone it picks 14:28.
        val stayed = Calendar.getInstance(TimeZone.getTimeZone("America/New_York")).apply { add(Calendar.MINUTE, -2) }
        (activity.supportFragmentManager.findFragmentByTag("TimePicker") as TimePickerDialogFragment)
            .onTimeSet(TimePicker(activity), stayed.get(Calendar.HOUR_OF_DAY), stayed.get(Calendar.MINUTE))
        // Picking a time flags the clock-out as edited, which is what makes Confirm ask for a
        // reason.
        assertTrue(confirm.viewState.clockOutUpdated)

        // An edited clock-out asks for a reason; Done does nothing until one is picked.
        confirm.confirmButton.performClick()
        // The dispute popover opens instead of sending the time.
        assertEquals(View.VISIBLE, confirm.disputeReasonPopoverView.visibility)
        confirm.disputeReasonDoneButton.performClick()
        // Done without a reason sent nothing to the server.
        assertNull(slot(0)["clockOutDatetime"])
        confirm.disputeReasonRadioGroup.check(R.id.stayedLateRadioButton)
        confirm.disputeReasonDoneButton.performClick()

        // What is sent is the picked clock-out, two minutes ago; the reason stays in the app.
        StandInBackend.idleUntil { slot(0)["clockOutDatetime"] != null }
        // More than a minute old tells the picked time from a clock-out stamped at the moment of
        // sending.
        assertTrue(Instant.parse(slot(0)["clockOutDatetime"] as String).epochSecond < nowSeconds() - 60)
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is JobCompleteFragment }
    }

    @Test
    fun leadConfirmsTheTeamsTimesThenRatesLater() {
        val activity = loggedInPro()
        val resting = openResting(activity, JobRestingFragment.Role.LEAD)

        resting.router.navigateToConfirmTime()
        // assignedJobSlot appears once the job is loaded into the confirm screen, so Confirm has
        // something to act on.
        StandInBackend.idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.container) as? ConfirmTimeFragment)?.viewState?.assignedJobSlot != null }
        (activity.supportFragmentManager.findFragmentById(R.id.container) as ConfirmTimeFragment).confirmButton.performClick()
        // Three rows match the three slots clocked in at setup.
        StandInBackend.idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.container) as? LeadConfirmTimeFragment)?.activeProsItemsModel?.items?.size == 3 }
        val lead = activity.supportFragmentManager.findFragmentById(R.id.container) as LeadConfirmTimeFragment
        // Every active pro starts checked, so ending the job clocks out the whole crew by default.
        assertTrue(lead.activeProsItemsModel.items.all { it.checked })

        lead.endJobButton.performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is JobCompleteFragment }
        assertNotNull(slot(0)["clockOutDatetime"])
        // the checked pros are clocked out with the lead
        assertNotNull(slot(1)["clockOutDatetime"])

        // Do-later skips rating and returns home with the back stack emptied.
        activity.findViewById<View>(R.id.jobCompleteDoLaterTextView).performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment }
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    companion object {
        /**
         * Must match the seeded job's id, since job() compares the server's id field with this
         * UUID's string form.
         */
        val JOB_ID: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000000007")
        /**
         * User code of another seeded pro, written into jobLeadUserCode to make someone else the
         * lead.
         */
        const val DREW = "6f1c2a3e-0b1d-4c55-9a10-000000000004"

        /**
         * Whole epoch seconds, truncated by integer division, the same unit as the job's start and
         * end fields.
         */
        fun nowSeconds() = System.currentTimeMillis() / 1000

        /**
         * Opens the resting screen as JobDetailsRouter.navigateToClockedIn does: the job is in the
         * store already (job details loaded it), pre-move and walkthrough are done.
         */
        fun openResting(activity: MainActivity, role: JobRestingFragment.Role): JobRestingFragment {
            val store = ReduxWorker.sharedInstance!!.store
            // The job list is loaded first and awaited until JOB_ID is among the grouped jobs,
            // before the single job is fetched.
            store.dispatch(ActionCreators.getMyJobs())
            StandInBackend.idleUntil { store.state.torneraState.jobState.myGroupedJobs.values.any { JOB_ID in it } }
            store.dispatch(ActionCreators.getJob(JOB_ID, false))
            // Non-empty jobClips on the reservation shows the full job fetch has landed, not just
            // the list entry.
            StandInBackend.idleUntil { store.state.torneraState.jobState.jobs[JOB_ID]?.reservation?.jobClips?.isNotEmpty() == true }
            val dao = AppDatabase.getDatabase(activity).jobRestingStateDAO()
            // The insert runs on its own thread and join blocks until it is written, so the
            // fragment reads the saved resting state and the write stays off the main thread.
            Thread { dao.insert(JobRestingStateModel(JOB_ID.toString(), true, true, 0, false)) }.apply { start() }.join()
            // commitAllowingStateLoss lets the transaction go through even if the activity has
            // already saved its state.
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.container, JobRestingFragment.newInstance(JobRestingFragment.Props(JOB_ID, role)))
                .addToBackStack("Job Resting").commitAllowingStateLoss()
            // viewState.job is set once the fragment has picked the job up from the store.
            StandInBackend.idleUntil {
                (activity.supportFragmentManager.findFragmentById(R.id.container) as? JobRestingFragment)?.viewState?.job != null
            }
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as JobRestingFragment
            // A drawn job id shows the views are bound, so callers can read and click them at
            // once.
            StandInBackend.idleUntil { fragment.jobIdTextView.text.isNotEmpty() }
            return fragment
        }
    }
}
