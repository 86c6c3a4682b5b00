/*
 * Declares the navigation and outside actions the resting-job screen can ask for, such as bottom
 * sheets, SMS and calls, maps, and the walkthrough, job-complete, rating and login screens. Every
 * method returns Unit, so callers get no result back. The update lambda calls navigateToLogin when
 * the view state reports an auth error.
 */
package com.tornera.tornera.scenes.resting

import android.content.Context
import com.tornera.tornera.dialogs.ScanQRCodePromptDialog
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import java.util.UUID

interface JobRestingRouterInterface {
    fun navigateBack()
    fun navigateToWalkthrough(isPODSMove: Boolean)
    fun displayQRCodeBottomSheet(jobIds: MutableList<String>)
    fun displayScanQRCodeBottomSheet(scanPromptType: ScanQRCodePromptDialog.ScanPromptType, jobId: UUID, reservationId: String)
    fun sendSMS(phoneNumber: String)
    /**
     * Takes one String, unlike sendSMS; how several numbers are packed into it is up to the caller
     * and the implementation.
     */
    fun sendGroupSMS(phoneNumbers: String)
    fun call(phoneNumber: String)
    fun displayDetailsBottomSheet(jobId: UUID)

    fun navigateToCaptainPass(jobId: UUID)

    fun navigateToJobDetails(jobId: UUID)

    fun navigateToJobComplete(
        jobId: UUID,
        jobSlotId: UUID,
        assignedJobSlotIds: List<UUID>,
        reservationId: String,
        estimatedEarnings: String,
        assignedJobSlot: JobSlot,
        leadProId: String,
        proFirstName: String,
        proLastName: String
    )

    fun navigateToPreMove(isWalkthroughComplete: Boolean)

    fun navigateToPostMove(
        jobId: UUID,
        serviceType: WalkthroughLandingFragment.ServiceType,
        isProAloneOnJob: Boolean
    )

    /**
     * Takes the same nine leading parameters as navigateToJobComplete, plus startingCity and
     * marketCode.
     */
    fun navigateToCustomerRatingQr(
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
    )

    fun navigateToLogin()

    fun navigateToFAQ()

    fun navigateToNotes()

    fun navigateToIssues()

    fun openURL(uri: String)

    fun navigateToMoveConditions(jobId: UUID, questionIdentifier: String)

    /**
     * The only method here that takes a Context, alongside a home location and a list of further
     * locations.
     */
    fun openMaps(
        context: Context,
        homeLocation: String,
        locations: List<String>
    )

    fun navigateToRvcWaiting(jobId: UUID)

    fun navigateToConfirmTime()
}
