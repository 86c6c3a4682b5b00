/*
 * Carries out navigation for the job resting screen. Every action first gets the screen from the
 * fragment reference, and when get() returns null the action does nothing. New screens are pushed
 * with a tag, bottom sheets are shown on the activity's support fragment manager, and calls,
 * texts, links and maps are launched as intents through startIntent. Job id and role for several
 * screens come from the resting screen's own props rather than from the arguments.
 */
package com.tornera.tornera.scenes.resting

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tornera.tornera.MainActivity
import com.tornera.tornera.dialogs.CaptainPassFlowBottomDialog
import com.tornera.tornera.dialogs.GenerateQRCodeDialog
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.ScanQRCodePromptDialog
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyFragment
import com.tornera.tornera.scenes.confirmtime.PushRouter
import com.tornera.tornera.scenes.resting.faq.FAQFragment
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.dialogs.JobDetailsBottomDialog
import com.tornera.tornera.scenes.confirmtime.ConfirmTimeFragment
import com.tornera.tornera.scenes.issues.IssuesLandingFragment
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.moveexperience.PreMoveLandingFragment
import com.tornera.tornera.scenes.notes.NotesLandingFragment
import com.tornera.tornera.scenes.podspostmove.PODSPostMoveParentFragment
import com.tornera.tornera.scenes.walkthrough.MoveConditionsFragment
import com.tornera.tornera.scenes.walkthroughflow.rvc.waiting.RvcWaitingFragment
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import java.util.Locale
import java.util.UUID

class JobRestingRouter(fragment: JobRestingFragment) :
    PushRouter<JobRestingFragment>(fragment), JobRestingRouterInterface {

    /**
     * Job id and role come from the resting screen's props; only the PODS flag is passed in.
     */
    override fun navigateToWalkthrough(isPODSMove: Boolean) {
        fragment.get()?.run {
            pushFragment(WalkthroughLandingFragment.newInstance(WalkthroughLandingFragment.Props(props.jobId, props.role, isPODSMove)), "Walkthrough")
        }
    }

    override fun displayQRCodeBottomSheet(jobIds: MutableList<String>) {
        fragment.get()?.run {
            val qrCodeDialog = GenerateQRCodeDialog.newInstance(GenerateQRCodeDialog.Props(jobIds))
            activity?.supportFragmentManager?.let { qrCodeDialog.show(it, "QR Code") }
        }
    }

    /**
     * The job id, lowercased with the root locale so the result does not depend on the device
     * language, goes in reservationIdUuid, and the reservation id goes in boxCode.
     */
    override fun displayScanQRCodeBottomSheet(
        scanPromptType: ScanQRCodePromptDialog.ScanPromptType,
        jobId: UUID,
        reservationId: String
    ) {
        fragment.get()?.let {
            val props = ScanQRCodePromptDialog.Props(
                scanPromptType = scanPromptType,
                reservationIdUuid = jobId.toString().lowercase(Locale.ROOT),
                boxCode = reservationId
            )
            val qrScanner = ScanQRCodePromptDialog.newInstance(props)
            // The cast throws unless the resting screen implements ScanPromptInterface; scan
            // results are delivered to it.
            qrScanner.setCallback(it as ScanPromptInterface)
            it.activity?.supportFragmentManager?.let { fragmentManager ->
                qrScanner.show(fragmentManager, "Scan QR Code")
            }
        }
    }

    /**
     * The number is placed after "sms:" without encoding.
     */
    override fun sendSMS(phoneNumber: String) {
        startIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sms:$phoneNumber")))
    }

    /**
     * The whole string goes after "smsto:" as given, separators included.
     */
    override fun sendGroupSMS(phoneNumbers: String) {
        startIntent(Intent(Intent.ACTION_VIEW, Uri.parse("smsto:$phoneNumbers")))
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    override fun call(phoneNumber: String) {
        startIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    override fun displayDetailsBottomSheet(jobId: UUID) {
        fragment.get()?.run {
            activity?.supportFragmentManager?.let { JobDetailsBottomDialog.newInstance(JobDetailsBottomDialog.Props(jobId)).show(it, "Job Details") }
        }
    }

    /**
     * The bottom sheet hosts CaptainLeaveEarlyFragment and tells this screen when the pass is
     * done.
     */
    override fun navigateToCaptainPass(jobId: UUID) {
        fragment.get()?.let {
            val dialog = CaptainPassFlowBottomDialog.newInstance(CaptainLeaveEarlyFragment.Props(jobId))
            // The resting screen is the callback that the bottom sheet reports to.
            dialog.setCallback(it)
            it.activity?.supportFragmentManager?.let { fragmentManager ->
                dialog.show(fragmentManager, "Captain Pass")
            }
        }
    }

    override fun navigateToJobDetails(jobId: UUID) {
        fragment.get()?.run {
            pushFragment(JobDetailsFragment.newInstance(JobDetailsFragment.Props(jobId, JobDetailsFragment.Type.LIVE)), "Job Details")
        }
    }

    override fun navigateToPreMove(isWalkthroughComplete: Boolean) {
        fragment.get()?.run {
            // The walkthrough state is passed as a named argument; job id and role come from the
            // screen's props.
            pushFragment(PreMoveLandingFragment.newInstance(PreMoveLandingFragment.Props(props.jobId, props.role, isWalkthroughComplete = isWalkthroughComplete)), "Pre Move")
        }
    }

    override fun navigateToPostMove(
        jobId: UUID,
        serviceType: WalkthroughLandingFragment.ServiceType,
        isProAloneOnJob: Boolean
    ) {
        pushFragment(PODSPostMoveParentFragment.newInstance(PODSPostMoveParentFragment.Props(jobId, serviceType, isProAloneOnJob)), "Post Move")
    }

    /**
     * No customer rating screen exists in the project, so the acting lead goes on to the same job
     * complete screen as the team.
     */
    override fun navigateToCustomerRatingQr(
        jobId: UUID,
        jobSlotId: UUID,
        assignedJobSlotIds: List<UUID>,
        reservationId: String,
        estimatedEarnings: String,
        assignedJobSlot: JobSlot,
        leadProId: String,
        proFirstName: String,
        proLastName: String,
        startingCity: String,
        marketCode: String
    ) {
        // startingCity and marketCode are not passed on to the job complete screen.
        navigateToJobComplete(
            jobId, jobSlotId, assignedJobSlotIds, reservationId, estimatedEarnings,
            assignedJobSlot, leadProId, proFirstName, proLastName
        )
    }

    override fun navigateToLogin() {
        fragment.get()?.run {
            (activity as? MainActivity)?.authTokenExpiration()
        }
    }

    override fun navigateToFAQ() {
        pushFragment(FAQFragment.newInstance(), "FAQ")
    }

    override fun navigateToNotes() {
        fragment.get()?.run {
            pushFragment(NotesLandingFragment.newInstance(NotesLandingFragment.Props(props.jobId, props.role)), "Notes")
        }
    }

    override fun navigateToIssues() {
        fragment.get()?.run {
            pushFragment(IssuesLandingFragment.newInstance(IssuesLandingFragment.Props(props.jobId, props.role, null)), "Issues")
        }
    }

    override fun openURL(uri: String) {
        // The string is parsed as given, so its scheme decides which app opens it.
        startIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    override fun navigateToMoveConditions(jobId: UUID, questionIdentifier: String) {
        pushFragment(MoveConditionsFragment.newInstance(MoveConditionsFragment.Props(jobId, questionIdentifier, true)), "Move Conditions")
    }

    /**
     * Directions from the home address through every job location, in list order.
     */
    override fun openMaps(context: Context, homeLocation: String, locations: List<String>) {
        // Each stop is encoded on its own, so a slash inside an address does not split the path;
        // for example, home "1 Main St" and locations ["Elm Rd"] give "1%20Main%20St/Elm%20Rd".
        val route = (listOf(homeLocation) + locations).joinToString("/") { Uri.encode(it) }
        startIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/$route")))
    }

    override fun navigateToRvcWaiting(jobId: UUID) {
        pushFragment(RvcWaitingFragment.newInstance(jobId), "RVC Waiting")
    }

    override fun navigateToConfirmTime() {
        fragment.get()?.run {
            pushFragment(ConfirmTimeFragment.newInstance(ConfirmTimeFragment.Props(props.jobId, false)), "Confirm Time")
        }
    }

    /**
     * Does nothing once the screen is gone; otherwise the activity is started from the screen.
     */
    private fun startIntent(intent: Intent) {
        fragment.get()?.run {
            startActivity(intent)
        }
    }
}
