package com.tornera.tornera.scenes.issues

import android.content.Intent
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.LEAD_JOB_ID
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.issues.issueschildfragments.IssuesReportedFragment
import com.tornera.tornera.scenes.issues.issueschildfragments.IssuesSelectIssueFragment
import com.tornera.tornera.scenes.issues.issueschildfragments.IssuesSubmitPhotoFragment
import com.tornera.tornera.scenes.issues.issueschildfragments.IssuesUploadPhotoFragment
import com.tornera.tornera.scenes.leadOfJobInProgress
import com.tornera.tornera.scenes.notes.noteschildfragments.PostingBottomSheetFragment
import com.tornera.tornera.scenes.onIo
import com.tornera.tornera.scenes.pickedPhoto
import com.tornera.tornera.scenes.resting.modules.IssuesRestingModuleFragment
import com.tornera.tornera.scenes.tapRestingTile
import com.tornera.tornera.scenes.assertShownWhole
import com.tornera.tornera.scenes.touch
import com.tornera.tornera.scenes.walkthroughflow.SignatureFragment
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.RemoteConfigListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reporting an issue against the stand-in server, from the issues tile of the job's resting screen. */
@RunWith(RobolectricTestRunner::class)
class IssuesLandingFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openIssues(activity: MainActivity): IssuesLandingFragment {
        val issues = activity.tapRestingTile<IssuesRestingModuleFragment>() as IssuesLandingFragment
        StandInBackend.idleUntil { issues.job != null }
        return issues
    }

    /** Ticks the issue in [row] of the list and continues, tapping Continue by touch. */
    private fun IssuesLandingFragment.pick(row: Int) {
        val list = step<IssuesSelectIssueFragment>().findViewById<RecyclerView>(R.id.checklistRecyclerView)
        StandInBackend.idleUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // the sheet rises once the screen opens
        val sheet = BottomSheetBehavior.from(list.rootView.findViewById<View>(R.id.walkthroughLandingBottomSheet))
        StandInBackend.idleUntil { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        val continueButton = list.rootView.findViewById<View>(R.id.truckInventoryContinueButton)
        // shown whole below the list that the step sizes to the screen less 200 dp
        assertShownWhole(continueButton)
        touch(continueButton)
    }

    private fun issuesCount(activity: MainActivity) =
        onIo { AppDatabase.getDatabase(activity).jobRestingStateDAO().getJobRestingState(LEAD_JOB_ID.toString())!!.issuesCount }

    /**
     * Damage on the move with four photos (no fifth can be added), under the tab bar as in the app
     * started logged in: Submit is shown whole below the photos and tapped by touch; the issue and
     * its photos reach the server.
     */
    @Test
    fun damageWithFourPhotosIsReported() {
        val activity = leadOfJobInProgress(server)
        activity.navigateToMainTabBar()
        val issues = openIssues(activity)
        issues.pick(0)
        issues.step<IssuesUploadPhotoFragment>()
        (issues.childFragmentManager.fragments.last() as IssuesUploadPhotoFragment).onPhotoPicked(pickedPhoto(activity))
        val submit = issues.step<IssuesSubmitPhotoFragment>()
        val photos = issues.childFragmentManager.fragments.last() as IssuesSubmitPhotoFragment
        repeat(3) { photos.onPhotoSelected(pickedPhoto(activity)) }
        assertEquals(View.GONE, submit.findViewById<View>(R.id.addPhotoTile).visibility)
        // the added tiles are laid out before Submit is measured
        StandInBackend.idleUntil { !submit.isLayoutRequested }
        assertShownWhole(submit.findViewById(R.id.primaryButton))
        touch(submit.findViewById(R.id.primaryButton))
        StandInBackend.idleUntil { server.store().submissions("ISSUE").isNotEmpty() }

        val answer = (server.store().submissions("ISSUE").single()["answers"] as List<*>).single() as Map<*, *>
        assertEquals("DAMAGE_ON_MOVE", answer["question"])
        assertEquals(4, (answer["photos"] as List<*>).size)
        assertEquals(1, issuesCount(activity))
    }

    /** The screen is recreated (as on rotation) while the photos to submit are shown: the app goes on. */
    @Test
    fun submitPhotoStepIsRecreated() {
        val activity = leadOfJobInProgress(server)
        val issues = openIssues(activity)
        issues.pick(0)
        issues.step<IssuesUploadPhotoFragment>()
        (issues.childFragmentManager.fragments.last() as IssuesUploadPhotoFragment).onPhotoPicked(pickedPhoto(activity))
        issues.step<IssuesSubmitPhotoFragment>()
        activity.recreate()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * A liability form: title and description, the customer signs, the lead submits; the issue
     * with the signature reaches the server.
     */
    @Test
    fun liabilityFormIsSignedByTheCustomerAndReported() {
        val activity = leadOfJobInProgress(server)
        val issues = openIssues(activity)
        issues.pick(2)
        StandInBackend.idleUntil { issues.childFragmentManager.fragments.any { it is PostingBottomSheetFragment && it.view != null } }
        val form = issues.childFragmentManager.fragments.filterIsInstance<PostingBottomSheetFragment>().single().requireView()
        form.findViewById<EditText>(R.id.titleTextInput).setText("Glass table")
        form.findViewById<EditText>(R.id.noteTextInput).setText("Customer insists on moving the cracked glass table")
        form.findViewById<View>(R.id.doneActionTextView).performClick()

        val signature = activity.screen<SignatureFragment>()
        val pad = signature.requireView().findViewById<View>(R.id.walkthroughSignaturePad)
        StandInBackend.idleUntil { pad.width > 0 && signature.job != null }
        val now = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 80f)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + x.toLong(), action, x, x / 2, 0))
        }
        signature.requireView().findViewById<View>(R.id.doneSigningButton).performClick()

        val submitting = activity.screen<IssuesLandingFragment>()
        StandInBackend.idleUntil { submitting.job != null }
        submitting.step<IssuesReportedFragment>().findViewById<View>(R.id.primaryButton).performClick()
        StandInBackend.idleUntil { server.store().submissions("ISSUE").isNotEmpty() }

        val answer = (server.store().submissions("ISSUE").single()["answers"] as List<*>).single() as Map<*, *>
        assertEquals("LIABILITY_FORM_NEEDED", answer["question"])
        // the issue's title is the line the customer signed under
        assertEquals(activity.getString(R.string.waiting_liability_of_format, "Glass table"), answer["title"])
        assertEquals("Customer insists on moving the cracked glass table", answer["note"])
        assertEquals(1, (answer["photos"] as List<*>).size)
        assertEquals(1, issuesCount(activity))
    }

    /** Any other issue, once the support line has launched (remote setting): the lead calls support, nothing is posted. */
    @Test
    fun otherIssueCallsSupport() {
        val activity = leadOfJobInProgress(server)
        RemoteConfig.fetch(object : RemoteConfigListener {
            override fun onRemoteConfigComplete() {
                RemoteConfig.removeListener(this)
            }
        })
        // the fetched settings are set on the main thread, the test's own: a latch would only wait
        StandInBackend.idleUntil { RemoteConfig.isPassedLaunchDate(RemoteConfig.LaunchType.ZENDESK) }
        val issues = openIssues(activity)
        issues.pick(8)
        val reported = issues.step<IssuesReportedFragment>().findViewById<Button>(R.id.primaryButton)
        assertEquals(activity.getString(R.string.call_support), reported.text.toString())
        reported.performClick()

        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel", call.data!!.scheme)
        assertTrue(server.store().submissions("ISSUE").isEmpty())
        assertEquals(0, issuesCount(activity))
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> MainActivity.screen(): T {
        StandInBackend.idleUntil { supportFragmentManager.fragments.lastOrNull()?.let { it is T && it.view != null } == true }
        return supportFragmentManager.fragments.last() as T
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> IssuesLandingFragment.step(): View {
        StandInBackend.idleUntil { childFragmentManager.fragments.lastOrNull()?.let { it is T && it.view != null } == true }
        return childFragmentManager.fragments.last().requireView()
    }
}
