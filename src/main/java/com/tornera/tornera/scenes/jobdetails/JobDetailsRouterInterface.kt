/*
 * Lists the navigation and outside-app actions the job details scene can request, so callers never
 * touch fragment transactions or intents directly. JobDetailsRouter implements it. Each method
 * names one destination, and the arguments carry just the IDs or text that destination needs.
 */
package com.tornera.tornera.scenes.jobdetails

import android.content.Context
import android.net.Uri

import com.tornera.tornera.dialogs.ScanQRCodePromptDialog
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.bellhopsredux.state.availability.models.Availability
import com.tornera.bellhopsredux.state.user.models.Address

import java.util.Date
import java.util.UUID

interface JobDetailsRouterInterface {
    fun moveToAvailability()
    fun moveToAvailabilityForm(availabilityList: List<Availability>)
    fun moveToBillOfLading(jobId: UUID)
    fun moveToJobBoard()
    fun moveToMyJobs()
    fun navigateToClockedIn(jobId: UUID, role: JobRestingFragment.Role)
    fun navigateToConfirmTime(jobId: UUID)
    fun navigateToLogin()
    fun moveToReview(jobId: UUID, jobSlotId: UUID, reservationId: String)
    /**
     * Takes a Context separately from any screen, so an implementation can read resources with it.
     */
    fun openMaps(context: Context, origin: Address, destination: Address)
    fun openUrl(url: Uri)
    fun call(phoneNumber: String)
    fun sendGroupSMS(phoneNumbers: String)
    /**
     * A null messageBody is allowed.
     */
    fun sendSMS(phoneNumber: String, messageBody: String?)
    fun navigateToSupport()
    fun moveToJobExpectation()
    fun displayQRScanner(
        scanPromptType: ScanQRCodePromptDialog.ScanPromptType,
        jobId: UUID,
        leadName: String,
        startTime: Date?,
        reservationId: String,
        isAssignedAsDriver: Boolean
    )
    fun navigateToJobConversation(reservationCode: String)
}
