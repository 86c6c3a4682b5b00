/*
 * Holds the plain data for the job details screen: the job's load status, what a bottom button can
 * trigger, whether clock-in uses a QR code scan or the legacy path, and who can be contacted.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.dialogs.ScanQRCodePromptDialog
import com.tornera.tornera.scenes.jobdetails.model.JobState
import com.tornera.tornera.utils.statemanagement.RefreshLoadingState
import java.util.Date

interface JobDetailsContract {
    /**
     * jobData starts as the initial loading state, so a new State reads as loading before any job
     * arrives; it can also be null.
     */
    data class State(
        val jobData: RefreshLoadingState<JobState>? = RefreshLoadingState.Initial.Loading
    )

    sealed interface BottomButtonAction {
        data object ReviewTeam : BottomButtonAction
        data class ContactCustomer(val contactUser: ContactUser) : BottomButtonAction
        data class ClockIn(val type: ClockInType, val contractApproved: Boolean) : BottomButtonAction
    }

    sealed interface ClockInType {
        data class QrCode(
            val promptType: ScanQRCodePromptDialog.ScanPromptType,
            val leadName: String,
            val jobStartDate: Date,
            val reservationId: String,
            val isAssignedAsDriver: Boolean
        ) : ClockInType
        data object Legacy : ClockInType
    }

    /**
     * Subclasses override name and phoneNumber and pass the same values to this constructor, so
     * the base properties and the data-class equality agree.
     */
    sealed class ContactUser(
        open val name: String,
        open val phoneNumber: String
    ) {
        data class Bellhop(
            val id: String,
            val role: String,
            override val name: String,
            override val phoneNumber: String,
        ) : ContactUser(name, phoneNumber)

        data class Customer(
            override val name: String,
            override val phoneNumber: String,
        ) : ContactUser(name, phoneNumber)
    }
}
