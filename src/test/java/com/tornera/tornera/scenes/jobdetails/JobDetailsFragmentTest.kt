/*
 * Robolectric tests drive JobDetailsFragment against the stub server. Each test starts a fresh
 * server, logs a pro in, edits the store where the case needs it, and opens the details with
 * open(). open() puts the fragment in the container and waits until the job's own fetch has filled
 * the list. row() scrolls the details RecyclerView until a holder of the wanted type is bound;
 * confirm() and closeStatus() press through the confirmation and status dialogs; slots() and
 * slot() read the job's slots back from the store to check what the server recorded. Started
 * intents are read through Robolectric shadows, and the main looper is idled by hand wherever a
 * click or dialog posts work.
 */
package com.tornera.tornera.scenes.jobdetails

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ConfirmationDialog
import com.tornera.tornera.dialogs.ScanQRCodePromptDialog
import com.google.zxing.client.android.Intents
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.billoflading.BillOfLadingFragment
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsBillOfLadingListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsCustomerListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsJobNotesListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsPayListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsLocationsListItem.JobDetailsLocationsListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsProTeamListItem.JobDetailsProTeamListItem
import com.tornera.tornera.scenes.jobdetails.list.threepartycrewslots.JobDetailsThirdPartyCrewSlotListItem
import com.tornera.tornera.scenes.jobdetails.model.ProSpot
import com.tornera.tornera.scenes.jobdetails.usecases.GetJobReviewsUseCase
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.selectworker.ThirdPartyCrewWorkerListSelectBottomSheet
import com.tornera.tornera.scenes.jobexpectation.JobExpectationFragment
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.touch
import com.tornera.tornera.scenes.messagehub.conversation.ConversationFragment
import com.tornera.tornera.scenes.support.SupportFragment
import com.tornera.tornera.scenes.myjobsboard.MyJobsBoardFragment
import com.tornera.tornera.scenes.postjobreview.PostJobReviewFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.uikit.TextLocalizedClause
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.kmp.domain.model.LoadingEvent
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Job details against the stand-in server, opened from my jobs (or the job board) as the app
 * opens it: see a job, claim, removal with its window, clock-in with its window, contact, carrier
 * drivers and crew lead, review, maps, special instructions and bill of lading.
 */
@RunWith(RobolectricTestRunner::class)
class JobDetailsFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The details of [jobId] of [type], opened as the job and my-jobs routers open them. */
    private fun open(activity: MainActivity, jobId: UUID, type: JobDetailsFragment.Type): JobDetailsFragment {
        // The fragment is replaced in and put on the back stack, so pressing back returns to the
        // screen that was there before.
        val details = JobDetailsFragment.newInstance(JobDetailsFragment.Props(jobId, type))
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, details).addToBackStack("Job Details").commit()
        // A claimed job shows first as the login's claimed jobs loaded it (no locations, no customer);
        // once its own fetch lands, the list is shown anew.
        val jobs = ReduxWorker.sharedInstance!!.store.state.torneraState.jobState
        // The wait needs all of these: the fragment resumed, a non-empty list, no job fetch
        // running, and the stored job having locations. The !! throws if the job is not in the
        // state.
        StandInBackend.idleUntil { details.isResumed && details.adapter.currentList.isNotEmpty() && !jobs.gettingJob && jobs.jobs[jobId]!!.locations.isNotEmpty() }
        // The condition never holds, so this always runs until idleUntil gives up; runCatching
        // swallows that failure. The effect is to let queued work run for the given span before
        // the test goes on.
        runCatching { StandInBackend.idleUntil(500) { false } }
        return details
    }

    private fun top(activity: MainActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** The row of the list held by a [T], scrolled into view. */
    private inline fun <reified T : RecyclerView.ViewHolder> JobDetailsFragment.row(): T {
        val list = requireView().findViewById<RecyclerView>(R.id.jobDetailsRecyclerView)
        // Each position is scrolled to, then measured and laid out by hand at a fixed size. This
        // binds its holder; without it, findViewHolderForAdapterPosition can return null.
        for (position in 0 until adapter.itemCount) {
            list.scrollToPosition(position)
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            val holder = list.findViewHolderForAdapterPosition(position)
            // The first holder of type T wins. reified lets "is T" check the real class at run
            // time.
            if (holder is T) return holder
        }
        // Fails the test when no row in the list is held by a T.
        throw AssertionError("no ${T::class.simpleName} row")
    }

    /** Presses the primary button of the confirmation the screen shows; returns its title. */
    private fun confirm(fragment: Fragment): String {
        StandInBackend.idleUntil { fragment.childFragmentManager.fragments.any { it is ConfirmationDialog && it.dialog?.isShowing == true } }
        // last() takes the most recently added confirmation, in case an earlier one is still
        // attached.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().last()
        // Idling lets the dialog finish setting up its views before the primary button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.dialog!!.findViewById<View>(R.id.primaryButton).performClick()
        // The title is read after the click, from the same dialog object.
        return dialog.dialog!!.findViewById<TextView>(R.id.titleTextView).text.toString()
    }

    /**
     * single throws unless exactly one stored job has that id. The slots are the store's own maps,
     * so tests can change them through a cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun slots(jobId: UUID): List<Map<String, Any?>> =
        server.store().all("jobs").single { it["id"] == jobId.toString() }["slots"] as List<Map<String, Any?>>

    private fun slot(jobId: UUID, index: Int): Map<String, Any?> = slots(jobId)[index]

    /**
     * Looks a slot up by its id, unlike the overload above, which goes by position.
     */
    private fun slot(jobId: UUID, slotId: UUID): Map<String, Any?> = slots(jobId).single { it["id"] == slotId.toString() }

    @Test
    fun showsTimeLocationsPayTeamAndService() {
        val details = open(loggedInPro(), UPCOMING_JOB, JobDetailsFragment.Type.UPCOMING)
        val items = details.adapter.currentList
        val header = items.filterIsInstance<JobDetailsUiModel.Header>().single()
        assertTrue(header.dateText.isNotEmpty() && header.service.isNotEmpty())
        // Both counts come from the seeded upcoming job: two addresses and two spots.
        assertEquals(2, items.filterIsInstance<JobDetailsUiModel.LocationsData>().single().addresses.size)
        assertTrue(items.filterIsInstance<JobDetailsUiModel.PayData>().single().total > 0f)
        assertEquals(2, items.filterIsInstance<JobDetailsUiModel.ProSlotsData>().single().proTeam.spots.size)
    }

    @Test
    fun contactsTheTeamTheCustomerAndSupport() {
        val activity = loggedInPro()
        val details = open(activity, LIVE_JOB, JobDetailsFragment.Type.LIVE)
        // Picks the first spot held by someone other than the logged-in pro. Spots with no pro
        // give null rather than false, so they are skipped.
        val lead = details.adapter.currentList.filterIsInstance<JobDetailsUiModel.ProSlotsData>().single()
            .proTeam.spots.first { it.pro?.currentUser == false }
        // proSelected is called directly. The sheet it shows is then found as the latest dialog.
        details.proSelected(lead, details.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonBottomSheetCall).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // The dial URI is built from the seeded phone number of the chosen teammate.
        assertEquals("tel:5555550118", call.dataString)

        // in a comms market the team button opens the job's group chat
        details.row<JobDetailsProTeamListItem>().itemView.findViewById<View>(R.id.bellhopTeamTextTeamButton).performClick()
        StandInBackend.idleUntil { top(activity) is ConversationFragment }

        // the lead of a job that starts within a day texts its customer from the bottom button
        @Suppress("UNCHECKED_CAST")
        (slot(IN_PROGRESS_JOB, 1) as MutableMap<String, Any?>)["userId"] = null
        val led = open(activity, IN_PROGRESS_JOB, JobDetailsFragment.Type.UPCOMING)
        led.requireView().findViewById<View>(R.id.jobDetailsBottomButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonBottomSheetMessage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Uri.encode makes the expected greeting match the encoded text in the sms: URI; only its
        // start is compared.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("sms:5555550207?body=" + Uri.encode("Hi Lee Morgan, this is Pat")))
        // with a spot still open the lead is pointed to support
        led.row<JobDetailsCustomerListItem>().itemView.findViewById<View>(R.id.detailsCustomerSupportButton).performClick()
        StandInBackend.idleUntil { top(activity) is SupportFragment }
    }

    @Test
    fun startsTheTeamReviewOfAPastJob() {
        val activity = loggedInPro()
        val details = open(activity, PAST_JOB, JobDetailsFragment.Type.PAST)
        StandInBackend.idleUntil { details.requireView().findViewById<View>(R.id.jobDetailsBottomButton).isShown }
        details.requireView().findViewById<View>(R.id.jobDetailsBottomButton).performClick()
        StandInBackend.idleUntil { top(activity) is PostJobReviewFragment }
    }

    @Test
    fun opensMapsAndTheBillOfLading() {
        val activity = loggedInPro()
        val details = open(activity, LIVE_JOB, JobDetailsFragment.Type.LIVE)
        val stops = details.row<JobDetailsLocationsListItem>().itemView.findViewById<RecyclerView>(R.id.locationsRecyclerView)
        stops.measure(0, 0)
        // The nested stops list is laid out by hand so that its holder at position 1 exists and
        // can be clicked.
        stops.layout(0, 0, 1080, 2000)
        stops.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The maps intent is checked only for a city name taken from the seeded address.
        assertTrue(maps.dataString!!.contains("Macon"))

        details.row<JobDetailsJobNotesListItem>().itemView.findViewById<View>(R.id.detailsSpecialInstructionsButton).performClick()
        // The special instructions button must open exactly the URL TorneraManager gives.
        assertEquals(TorneraManager.specialInstructionsUrl(), shadowOf(activity).nextStartedActivity.data)

        details.row<JobDetailsBillOfLadingListItem>().itemView.performClick()
        StandInBackend.idleUntil { top(activity) is BillOfLadingFragment }
        val bill = top(activity) as BillOfLadingFragment
        // The wait ends once the bill of lading has loaded the live job's reservation, which is
        // the same id as LIVE_RESERVATION.
        StandInBackend.idleUntil { bill.viewState.reservationId == "c1a0e7d2-4b1f-4e5a-9c3d-000000001401" }
        assertEquals("Noel Grant", bill.viewState.customerName)
    }

    /**
     * filterNotNull drops empty entries, so only actual spots are returned.
     */
    private fun spots(details: JobDetailsFragment): List<ProSpot> =
        details.adapter.currentList.filterIsInstance<JobDetailsUiModel.ProSlotsData>().single().proTeam.spots.filterNotNull()

    /** Presses the action button of the status dialog once the action's result shows; returns its title. */
    private fun closeStatus(): String {
        // A non-empty title means the action's result has been written into the status dialog.
        StandInBackend.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title_text_view)?.text?.isNotEmpty() == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.action_button).performClick()
        return dialog.findViewById<TextView>(R.id.title_text_view).text.toString()
    }

    /**
     * Finds the Snackbar's text through its material id in the decor view. This gives null when no
     * Snackbar is showing.
     */
    private fun snackbar(activity: android.app.Activity): String? =
        activity.window.decorView.findViewById<TextView?>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Searches the view tree depth first and returns the first ListView found, or null if there is
     * none.
     */
    private fun listIn(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }

    @Test
    fun claimsASlotThatThenShowsAmongMyJobs() {
        val activity = loggedInPro()
        val details = open(activity, CLAIMABLE_JOB, JobDetailsFragment.Type.CLAIMABLE)
        // claimPressed is called directly with the first claimable spot; first throws if there is
        // none.
        details.claimPressed(spots(details).first { it.claimable })
        confirm(details)
        assertEquals(activity.getString(R.string.claim_success_message), closeStatus())
        StandInBackend.idleUntil { top(activity) !is JobDetailsFragment }
        // After the claim, exactly one slot of the job is held by the pro on the server.
        assertEquals(1, slots(CLAIMABLE_JOB).count { it["userId"] == StandInBackend.PRO_ID })

        // My jobs is fetched again before the board opens, so the newly claimed job can show among
        // the upcoming jobs.
        ReduxWorker.sharedInstance!!.store.dispatch(ActionCreators.getMyJobs())
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, MyJobsBoardFragment.newInstance()).addToBackStack("Job Board").commit()
        StandInBackend.idleUntil { (top(activity) as? MyJobsBoardFragment)?.viewState?.upcomingJobs?.any { it.jobId == CLAIMABLE_JOB } == true }
    }

    @Test
    fun requestsRemovalOnlyBeforeTheRemovalWindow() {
        val activity = loggedInPro()
        // today's job starts within the 24-hour window: the pro is only told so
        val today = open(activity, IN_PROGRESS_JOB, JobDetailsFragment.Type.UPCOMING)
        today.row<JobDetailsPayListItem>().itemView.findViewById<View>(R.id.unclaimButton).performClick()
        assertEquals(activity.getString(R.string.cant_remove_from_job), confirm(today))
        shadowOf(Looper.getMainLooper()).idle()
        // The "can't remove" path leaves slot 0 with the pro on the server.
        assertEquals(StandInBackend.PRO_ID, slot(IN_PROGRESS_JOB, 0)["userId"])

        val upcoming = open(activity, UPCOMING_JOB, JobDetailsFragment.Type.UPCOMING)
        upcoming.row<JobDetailsPayListItem>().itemView.findViewById<View>(R.id.unclaimButton).performClick()
        assertEquals(activity.getString(R.string.confirm_removal), confirm(upcoming))
        StandInBackend.idleUntil { top(activity) is MyJobsBoardFragment }
        // Confirming removal on a job beyond the window frees slot 0 on the server.
        assertNull(slot(UPCOMING_JOB, 0)["userId"])
    }

    @Test
    fun removalConfirmationTellsTheProTheirRemovalRate() {
        val activity = loggedInPro()
        val upcoming = open(activity, UPCOMING_JOB, JobDetailsFragment.Type.UPCOMING)
        val list = upcoming.requireView().findViewById<RecyclerView>(R.id.jobDetailsRecyclerView)
        val pay = upcoming.adapter.currentList.indexOfFirst { it is JobDetailsUiModel.PayData }
        list.scrollToPosition(pay)
        // Waits for the row to be laid out, so the button has a real width and height for the
        // rectangle below.
        StandInBackend.idleUntil { list.findViewHolderForAdapterPosition(pay)?.itemView?.isLayoutRequested == false }
        val unclaim = list.findViewHolderForAdapterPosition(pay)!!.itemView.findViewById<View>(R.id.unclaimButton)
        // scrolled up until the button is whole above the tab bar, as the pro would
        unclaim.requestRectangleOnScreen(Rect(0, 0, unclaim.width, unclaim.height), true)
        touch(unclaim)
        StandInBackend.idleUntil { upcoming.childFragmentManager.fragments.any { it is ConfirmationDialog && it.dialog?.isShowing == true } }
        val dialog = upcoming.childFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().last().dialog!!
        // pro@example.com's statsV2: removal rate 0.02, threshold 0.1
        assertEquals("Your removal rate is 2.0%. Above 10.0% you may lose access to jobs. Remove yourself anyway?",
            dialog.findViewById<TextView>(R.id.descriptionTextView).text.toString())
        // The test leaves through the secondary button, not the primary one that confirms.
        touch(dialog.findViewById(R.id.secondaryButton))
    }

    @Test
    fun aCancellableConfirmationAnswersCancelledOnBack() {
        val details = open(loggedInPro(), LIVE_JOB, JobDetailsFragment.Type.LIVE)
        var result: ConfirmationDialog.Result? = null
        // as the scan prompt's second choice asks the pro to wait once clock-in time has passed
        details.lifecycleScope.launch {
            // awaitConfirmationAction suspends until the dialog answers. Passing true makes it
            // cancellable, and the answer is stored in result.
            result = details.awaitConfirmationAction(
                ConfirmationDialog.UiConfig(
                    titleClause = TextLocalizedClause(R.string.please_wait),
                    primaryButtonTextClause = TextLocalizedClause(R.string.close)
                ),
                true
            )
        }
        StandInBackend.idleUntil { details.childFragmentManager.fragments.any { it is ConfirmationDialog && it.dialog?.isShowing == true } }
        shadowOf(Looper.getMainLooper()).idle()
        // Back is pressed on the Dialog itself, and the suspended call should answer Cancelled.
        details.childFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().last().dialog!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConfirmationDialog.Result.Cancelled, result)
    }

    @Test
    fun aConfirmationShowingOnRotationIsNotLeftBlank() {
        val activity = loggedInPro()
        val upcoming = open(activity, UPCOMING_JOB, JobDetailsFragment.Type.UPCOMING)
        upcoming.row<JobDetailsPayListItem>().itemView.findViewById<View>(R.id.unclaimButton).performClick()
        StandInBackend.idleUntil { upcoming.childFragmentManager.fragments.any { it is ConfirmationDialog && it.dialog?.isShowing == true } }
        var rotated: Activity? = null
        // Only onActivityCreated records anything, so rotated ends up holding the activity that
        // recreate() builds.
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(created: Activity, savedInstanceState: Bundle?) { rotated = created }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        activity.recreate()
        // Waits until the new activity's container fragment is resumed, then lets queued work
        // settle as open() does.
        StandInBackend.idleUntil { (rotated as? MainActivity)?.let { top(it) }?.isResumed == true }
        runCatching { StandInBackend.idleUntil(500) { false } }
        val restored = top(rotated as MainActivity)!!
        assertTrue(restored is JobDetailsFragment)
        // The restored details must not show a confirmation that was open before the recreate.
        assertTrue(restored.childFragmentManager.fragments.none { it is ConfirmationDialog && it.dialog?.isShowing == true })
    }

    @Test
    fun clocksInToALiveJobByQrCodeAfterTheExpectations() {
        // a local move: pros clock in by scanning the QR code of their lead
        server.store().all("reservations").single { it["id"] == LIVE_RESERVATION }["longDistance"] = false
        val activity = loggedInPro()
        // Location is granted up front, so clock-in goes on without a permission prompt.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val details = open(activity, LIVE_JOB, JobDetailsFragment.Type.LIVE)
        val button = details.requireView().findViewById<Button>(R.id.jobDetailsBottomButton)
        StandInBackend.idleUntil { button.isShown }
        button.performClick()
        StandInBackend.idleUntil { top(activity) is JobExpectationFragment }

        val expectations = top(activity)!!.requireView()
        val list = expectations.findViewById<RecyclerView>(R.id.recyclerView)
        // Every expectation row is clicked. The list is laid out again each time, so the holder at
        // that position exists.
        repeat(list.adapter!!.itemCount) { position ->
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        expectations.findViewById<View>(R.id.continueBtn).performClick()
        // The scan prompt is a dialog fragment on the activity's fragment manager, not the
        // details' child manager.
        StandInBackend.idleUntil { activity.supportFragmentManager.fragments.any { it is ScanQRCodePromptDialog && it.isResumed } }
        activity.supportFragmentManager.fragments.filterIsInstance<ScanQRCodePromptDialog>().single()
            .requireView().findViewById<View>(R.id.scanQRCodeActionButton).performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult.intent
        // The scan result is fed back as text holding a JSON array with the live job's id.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "[\"$LIVE_JOB\"]"))
        StandInBackend.idleUntil { top(activity) is JobRestingFragment }
        @Suppress("UNCHECKED_CAST")
        assertEquals("CLOCKED_IN", (slot(LIVE_JOB, 0)["timeLog"] as Map<String, Any?>)["status"])
        // with no lead on the job yet, the scan started it
        assertEquals("IN_PROGRESS", server.store().all("jobs").single { it["id"] == LIVE_JOB.toString() }["status"])
    }

    @Test
    fun offersNoClockInBeforeTheClockInWindow() {
        // The upcoming job is opened as LIVE, so only the clock-in window decides that the bottom
        // button stays GONE.
        val details = open(loggedInPro(), UPCOMING_JOB, JobDetailsFragment.Type.LIVE)
        assertEquals(View.GONE, details.requireView().findViewById<View>(R.id.jobDetailsBottomButton).visibility)
    }

    @Test
    fun carrierAssignsAndUnassignsADriver() {
        // a carrier: the seeded crew's drivers, without a third-party crew account
        server.store().user(CREW_ID)["type"] = "CARRIER"
        val details = open(loggedInPro("crew@example.com", "password3"), CREW_JOB, JobDetailsFragment.Type.UPCOMING)
        // this crew's drivers, not an earlier carrier's still in the store
        StandInBackend.idleUntil { ReduxWorker.sharedInstance!!.store.state.torneraState.carrierState.carrierDrivers.values.any { "${it.firstName} ${it.lastName}" == "Drew Parker" } }
        shadowOf(Looper.getMainLooper()).idle()
        // assignPressed is called directly with the job's single spot.
        details.assignPressed(spots(details).single(), details.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        // the popup lists the carrier's active drivers in a window of its own
        val popup = listIn(Shadow.extract<ShadowWindowManagerImpl>(details.requireActivity().windowManager).views.last())!!
        // single throws unless exactly one row reads as that driver's name.
        val drew = (0 until popup.adapter.count).single { popup.adapter.getItem(it).toString() == "Drew Parker" }
        // performItemClick goes through the list's item click listener, as a tap would.
        popup.performItemClick(popup.adapter.getView(drew, null, popup), drew, popup.adapter.getItemId(drew))
        StandInBackend.idleUntil { snackbar(details.requireActivity()) == details.getString(R.string.driver_assigned_success) }
        assertEquals(DRIVER_ID, slot(CREW_JOB, 0)["userId"])

        // Waits until the UI model shows the driver, so unassignPressed gets the updated spot.
        StandInBackend.idleUntil { spots(details).single().pro?.id.toString() == DRIVER_ID }
        details.unassignPressed(spots(details).single())
        StandInBackend.idleUntil { spots(details).single().pro?.currentUser == true }
        // Unassigning gives slot 0 back to the crew user on the server.
        assertEquals(CREW_ID, slot(CREW_JOB, 0)["userId"])
    }

    @Test
    fun crewReassignsTheCrewLead() {
        val activity = loggedInPro("crew@example.com", "password3")
        val details = open(activity, CREW_JOB, JobDetailsFragment.Type.UPCOMING)
        details.row<JobDetailsThirdPartyCrewSlotListItem>().itemView.findViewById<View>(R.id.btnReassignCrew).performClick()
        StandInBackend.idleUntil {
            // Waits until the sheet's list has bound two workers, so position 0 can be tapped.
            details.childFragmentManager.fragments.any { (it as? ThirdPartyCrewWorkerListSelectBottomSheet)?.view?.findViewById<RecyclerView>(R.id.crewWorkerListRv)?.adapter?.itemCount == 2 }
        }
        val sheet = details.childFragmentManager.fragments.filterIsInstance<ThirdPartyCrewWorkerListSelectBottomSheet>().single()
        val workers = sheet.requireView().findViewById<RecyclerView>(R.id.crewWorkerListRv)
        workers.measure(0, 0)
        workers.layout(0, 0, 1080, 2000)
        workers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StandInBackend.idleUntil { snackbar(activity) == activity.getString(R.string.third_party_worker_assigned_success) }
        // The slot's new holder is checked by looking up that user's type in the store.
        assertEquals("THIRD_PARTY_WORKER", server.store().user(slot(CREW_JOB, 0)["userId"] as String)["type"])
    }

    @Test
    fun pullingToRefreshStopsTheSpinnerOnceTheJobIsBack() {
        val details = open(loggedInPro(), UPCOMING_JOB, JobDetailsFragment.Type.UPCOMING)
        val layout = details.requireView().findViewById<SwipeRefreshLayout>(R.id.jobDetailsSwipeRefreshLayout)
        // as a pull does: the spinner shows and the listener runs
        layout.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        StandInBackend.idleUntil { !layout.isRefreshing }
    }

    @Test
    fun aProWhoDeniedLocationForGoodCanLeaveTheClockIn() {
        val activity = loggedInPro()
        val details = open(activity, LIVE_JOB, JobDetailsFragment.Type.LIVE)
        val button = details.requireView().findViewById<Button>(R.id.jobDetailsBottomButton)
        StandInBackend.idleUntil { button.isShown }
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // denied for good: the system answers at once, without asking
        val asked = shadowOf(activity).lastRequestedPermission
        // The result is handed straight to the activity with PERMISSION_DENIED, without showing a
        // system prompt.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val explanation = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.cant_clock_in_need_location_permissions),
            explanation.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val leave = explanation.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(leave.isShown)
        leave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(explanation.isShowing)
        // assertSame shows that leaving did not start a new permission request.
        assertSame(asked, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun reviewsAskedForNoSlotEndInAnError() {
        loggedInPro()
        val events = Collections.synchronizedList(mutableListOf<Any>())
        // The scope runs on the main looper that idleUntil drives. Catching the exception means a
        // throw still adds an entry, so the wait below can end.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The use case is given an empty slot list for the live reservation. Only its
                // first two events are collected.
                GetJobReviewsUseCase(ReduxDataSource(ReduxWorker.sharedInstance!!))(emptyList(), LIVE_RESERVATION)
                    .take(2).collect { events.add(it) }
            } catch (e: Exception) {
                events.add(e)
            }
        }
        StandInBackend.idleUntil { events.size == 2 }
        // The message argument prints the second event if it is not an error.
        assertTrue("${events[1]}", events[1] is LoadingEvent.Error)
    }

    /**
     * Ids of seeded store records that the tests open or check.
     */
    companion object {
        const val CREW_ID = "6f1c2a3e-0b1d-4c55-9a10-000000000003"
        val LIVE_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000001401")
        const val LIVE_RESERVATION = "c1a0e7d2-4b1f-4e5a-9c3d-000000001401"
        val UPCOMING_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000001402")
        val CLAIMABLE_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000000001")
        val PAST_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000001405")
        val CREW_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000001406")
        val IN_PROGRESS_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000000007")
        const val DRIVER_ID = "6f1c2a3e-0b1d-4c55-9a10-000000000004"
    }
}
