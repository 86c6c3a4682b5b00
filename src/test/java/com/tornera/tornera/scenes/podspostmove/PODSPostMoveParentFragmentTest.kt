/*
 * Robolectric tests of the post-move sign-off that a crew lead reaches from a job's resting
 * screen, for a job with a partner code, against a per-test stub server. openPostMove opens the
 * resting screen with the pre-move and walkthrough steps done, presses its bottom button and waits
 * for the parent fragment to load its job. step waits until a given child fragment is last in the
 * parent's child manager and has a view, then returns that view. One test walks through the photo,
 * completion and signature steps, then checks the stored submission and the clock-out through the
 * QR prompt. The other declines completion and expects a dial intent with nothing submitted.
 */
package com.tornera.tornera.scenes.podspostmove

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ScanQRCodePromptDialog
import com.tornera.tornera.scenes.LEAD_JOB_ID
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.leadOfJobInProgress
import com.tornera.tornera.scenes.openRestingScreen
import com.tornera.tornera.scenes.pickedPhoto
import com.tornera.tornera.scenes.availability.shown
import com.tornera.tornera.scenes.podspostmove.postmovechildfragments.PostMoveJobCompleteFragment
import com.tornera.tornera.scenes.podspostmove.postmovechildfragments.PostMoveJobNotCompleteFragment
import com.tornera.tornera.scenes.podspostmove.postmovechildfragments.PostMoveSubmitPhotoFragment
import com.tornera.tornera.scenes.podspostmove.postmovechildfragments.PostMoveUploadPhotoFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.scenes.walkthroughflow.SignatureFragment
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.tornera.workers.ReduxWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PODS post-move sign-off against the stand-in server, from the job's resting screen. */
@RunWith(RobolectricTestRunner::class)
class PODSPostMoveParentFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Set by openPostMove for the current test, and read after the sign-off so the first test can
     * call the resting screen's QR callback.
     */
    private lateinit var resting: JobRestingFragment

    /** On a PODS job the lead's clock-out button on the resting screen opens the post-move sign-off. */
    private fun openPostMove(activity: MainActivity): PODSPostMoveParentFragment {
        resting = activity.openRestingScreen(preMoveDone = true, walkthroughDone = true)
        // With both earlier steps marked done, the bottom button is expected to open the post-move
        // parent fragment.
        resting.restingBottomButton.performClick()
        val postMove = activity.shown<PODSPostMoveParentFragment>()
        // A loaded job in viewState is the sign that the child steps have the job they read.
        StandInBackend.idleUntil { postMove.viewState.job != null }
        return postMove
    }

    private inline fun <reified T : Fragment> PODSPostMoveParentFragment.step(): View {
        // Only the last child counts, and it must already have a view, because a step can be added
        // before its view is created. The type parameter is reified so the type check can run
        // inside the lambda.
        StandInBackend.idleUntil { childFragmentManager.fragments.lastOrNull()?.let { it is T && it.view != null } == true }
        return childFragmentManager.fragments.last().requireView()
    }

    /**
     * One loaded-pod photo (no second can be added), the move is complete, the customer signs: both answers reach the
     * server, the signature screen says the move is complete and the resting screen clocks the lead out through the QR step.
     */
    @Test
    fun podPhotoAndCustomerSignatureArePosted() {
        // Changing the job's serviceId in the stub store before the app reads it marks the job as
        // a loading, which routes the flow through the pod photo steps. The second test leaves the
        // job as seeded.
        server.store().all("jobs").single { it["id"] == LEAD_JOB_ID.toString() }["serviceId"] = "LOADING"
        val activity = leadOfJobInProgress(server, podsPartnerCode = "PODS")
        // the lead's own jobs, as home loads them: the resting screen clocks out the lead's slots of this job
        val store = ReduxWorker.sharedInstance!!.store
        store.dispatch(ActionCreators.getMyJobs())
        // Fetching the lead's jobs fills myGroupedJobs, and the wait holds until some group
        // contains this job's id.
        StandInBackend.idleUntil { store.state.torneraState.jobState.myGroupedJobs.values.any { LEAD_JOB_ID in it } }
        val postMove = openPostMove(activity)

        // onPhotoPicked is called directly with pickedPhoto, which skips the camera or gallery
        // round trip.
        postMove.step<PostMoveUploadPhotoFragment>()
        (postMove.childFragmentManager.fragments.last() as PostMoveUploadPhotoFragment).onPhotoPicked(pickedPhoto(activity))
        val photo = postMove.step<PostMoveSubmitPhotoFragment>()
        // The add tile is hidden after one photo, which shows that one is the limit on this step.
        assertEquals(View.GONE, photo.findViewById<View>(R.id.addPhotoTile).visibility)
        photo.findViewById<View>(R.id.primaryButton).performClick()
        // Answering that the move is complete leads to SignatureFragment at the activity level,
        // not to another child step.
        postMove.step<PostMoveJobCompleteFragment>().findViewById<View>(R.id.primaryButton).performClick()

        StandInBackend.idleUntil { activity.supportFragmentManager.fragments.lastOrNull()?.let { it is SignatureFragment && it.view != null } == true }
        val signature = activity.supportFragmentManager.fragments.last() as SignatureFragment
        val pad = signature.requireView().findViewById<View>(R.id.walkthroughSignaturePad)
        // The pad needs a measured width before a stroke can land on it, and the signature screen
        // needs its job before Done can post anything.
        StandInBackend.idleUntil { pad.width > 0 && signature.job != null }
        // The stroke is a down, a move and an up at now+10, now+40 and now+80 ms, with y always
        // half of x: (10,5), (40,20), (80,40).
        val now = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 80f)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + x.toLong(), action, x, x / 2, 0))
        }
        signature.requireView().findViewById<View>(R.id.doneSigningButton).performClick()
        // The wait holds until the stub server records a submission under the partner code.
        StandInBackend.idleUntil { server.store().submissions("PODS").isNotEmpty() }

        // Answers are keyed by their question field. The signature question and the loaded-pods
        // question must each carry exactly one photo.
        val answers = (server.store().submissions("PODS").single()["answers"] as List<*>).associateBy { (it as Map<*, *>)["question"] }
        assertEquals(1, ((answers["JOB_COMPLETE_SIGNATURE"] as Map<*, *>)["photos"] as List<*>).size)
        assertEquals(1, ((answers["UNLOAD_LOADED_PODS"] as Map<*, *>)["photos"] as List<*>).size)

        val success = signature.requireView().findViewById<TextView>(R.id.contextSuccessTextView)
        StandInBackend.idleUntil { success.isShown && success.text == activity.getString(R.string.post_move_complete) }
        // After the success text, a ScanQRCodePromptDialog is expected under the tag it is shown
        // with.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentByTag("Scan QR Code") is ScanQRCodePromptDialog }
        // What the scan prompt calls with the scanned code.
        resting.qrScanCallbackPrimaryAction(LEAD_JOB_ID.toString())
        // job re-reads the stored job on every call, so the wait sees the status and the first
        // slot's clockOutDatetime as they change.
        val job = { server.store().all("jobs").single { it["id"] == LEAD_JOB_ID.toString() } }
        StandInBackend.idleUntil { job()["status"] == "COMPLETED" && ((job()["slots"] as List<*>)[0] as Map<*, *>)["clockOutDatetime"] != null }
    }

    /** PODS unloading (the job is not a loading): the move is not complete, so the lead calls support instead of asking for a signature. */
    @Test
    fun moveNotCompleteCallsSupport() {
        val activity = leadOfJobInProgress(server, podsPartnerCode = "PODS")
        // The job keeps its seeded serviceId here, so the flow opens on the completion question
        // rather than on the photo step.
        val postMove = openPostMove(activity)

        postMove.step<PostMoveJobCompleteFragment>().findViewById<View>(R.id.moveNotCompleteTextView).performClick()
        postMove.step<PostMoveJobNotCompleteFragment>().findViewById<View>(R.id.primaryButton).performClick()

        // Only the action and the tel scheme of the started intent are checked, not the number
        // itself.
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel", call.data!!.scheme)
        // Because the sign-off never finished, the stub server must hold no submission under the
        // partner code.
        assertTrue(server.store().submissions("PODS").isEmpty())
    }
}
