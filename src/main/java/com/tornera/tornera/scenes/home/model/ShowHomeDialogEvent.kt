package com.tornera.tornera.scenes.home.model

import java.util.UUID

/**
 * Events that ask the home screen to show a particular dialog.
 */

sealed interface ShowHomeDialogEvent {
    object UnreadMyJobs : ShowHomeDialogEvent
    /**
     * Carries the job id so the dialog can refer to one specific claimable job.
     */
    data class UnreadClaimableJob(val jobId: UUID) : ShowHomeDialogEvent
    object RemovalRateTooHigh : ShowHomeDialogEvent
    object MarketplaceAvailabilityTutorial : ShowHomeDialogEvent
}
