/*
 * Models what the job details screen can show: either a loaded job with all the data the screen
 * needs, or nothing. Because it is sealed, a when over it needs no else branch.
 */
package com.tornera.tornera.scenes.jobdetails.model

import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.scenes.jobdetails.JobDetailsContract
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.user.models.User

sealed interface JobState {
    /**
     * Bundles the job with the current user, reservation, team and assignment data. The assigned
     * slot, pro team, third-party type and bottom button action may be null.
     */
    data class Available(
        val job: Job,
        val type: JobDetailsFragment.Type,
        val uiItems: List<JobDetailsUiModel>,
        val assignments: List<Pair<Job, JobSlot>>,
        val thirdPartyType: ThirdPartyAccountType?,
        val assignedSlot: JobSlot?,
        val userId: String,
        val user: User,
        val reservationCode: String,
        val reservationId: String,
        val proTeam: ProTeam?,
        val currentUserIsCaptain: Boolean,
        val currentUserIsAssignedAsDriver: Boolean,
        val isUserDriver: Boolean,
        val bottomButtonAction: JobDetailsContract.BottomButtonAction?,
        val carrierDrivers: List<CarrierDriverModel>,
    ) : JobState

    /**
     * Singleton case that carries no data.
     */
    data object Unavailable : JobState
}
