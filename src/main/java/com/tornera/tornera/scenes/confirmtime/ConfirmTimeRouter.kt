package com.tornera.tornera.scenes.confirmtime

import androidx.fragment.app.Fragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.timelog.models.TimeLog
import java.lang.ref.WeakReference
import java.util.UUID

class ConfirmTimeRouter(fragment: ConfirmTimeFragment) : ConfirmTimeRouterInterface {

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

    override fun moveToLeadConfirmTime(jobId: UUID, timeLog: TimeLog) {
        pushFragment(LeadConfirmTimeFragment.newInstance(LeadConfirmTimeFragment.Props(jobId, timeLog)), "Lead Confirm Time")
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
        val props = JobCompleteFragment.Props(
            jobId, jobSlotId, assignedJobSlotIds, reservationId, estimatedEarnings,
            assignedJobSlot, leadProId, proFirstName, proLastName
        )
        pushFragment(JobCompleteFragment.newInstance(props), "Job Complete")
    }

    /**
     * Replaces the container's screen by [nextFragment]; back returns to this screen.
     */
    private fun pushFragment(nextFragment: Fragment, name: String) {
        fragment.get()?.run {
            (activity as? MainActivity)?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.container, nextFragment)
                addToBackStack(name)
                commit()
            }
        }
    }
}
