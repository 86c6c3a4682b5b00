/*
 * Navigates through the home fragment's router to the job-details screen for the event's job,
 * opening it in claimable mode.
 */
package com.tornera.tornera.scenes.home

import com.tornera.tornera.scenes.home.model.ShowHomeDialogEvent
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment

class OpenUnreadClaimableJobAction(private val fragment: HomeFragment, private val event: ShowHomeDialogEvent.UnreadClaimableJob):
    () -> Unit {

    override fun invoke() {
        fragment.router.navigateToJobDetails(event.jobId, JobDetailsFragment.Type.CLAIMABLE)
    }
}
