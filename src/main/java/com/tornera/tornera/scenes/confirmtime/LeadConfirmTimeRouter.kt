package com.tornera.tornera.scenes.confirmtime

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import java.lang.ref.WeakReference
import java.util.UUID

class LeadConfirmTimeRouter(fragment: LeadConfirmTimeFragment) : LeadConfirmTimeRouterInterface {

    /**
     * Weak so a pending callback does not keep a destroyed fragment alive; every call is a no-op
     * once it is cleared.
     */
    private val fragment = WeakReference(fragment)

    override fun navigateBack() {
        fragment.get()?.run {
            (activity as? MainActivity)?.supportFragmentManager?.popBackStack()
        }
    }

    override fun navigateToJobComplete(
        jobId: UUID,
        jobSlotId: UUID,
        assignedJobSlotIds: List<UUID>,
        reservationId: String,
        estimatedEarnings: String,
        assignedJobSlot: JobSlot,
        leadProId: String,
        proFirstName: String,
        proLastName: String
    ) {
        fragment.get()?.run {
            val props = JobCompleteFragment.Props(
                jobId, jobSlotId, assignedJobSlotIds, reservationId, estimatedEarnings,
                assignedJobSlot, leadProId, proFirstName, proLastName
            )
            (activity as? MainActivity)?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.container, JobCompleteFragment.newInstance(props))
                addToBackStack("Job Complete")
                commit()
            }
        }
    }
}
