/*
 * Base for routers that switch screens inside MainActivity's R.id.container. Each method reaches
 * the fragment through a weak reference and does nothing when the fragment is gone or hosted by
 * another activity. pushFragment swaps the container's content under a named back stack entry, and
 * navigateBack pops the top entry.
 */
package com.tornera.tornera.scenes.confirmtime

import androidx.fragment.app.Fragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * What the confirm time, lead confirm time and resting routers share: back, pushing a screen and the
 * job complete screen.
 */
abstract class PushRouter<F : Fragment>(fragment: F) {

    /**
     * Weak so a pending callback does not keep a destroyed fragment alive; every call is a no-op
     * once it is cleared.
     */
    protected val fragment = WeakReference(fragment)

    fun navigateBack() {
        // popBackStack only queues the pop, so the previous screen returns once the fragment
        // manager runs its pending work, not within this call.
        fragment.get()?.run {
            (activity as? MainActivity)?.supportFragmentManager?.popBackStack()
        }
    }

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
    ) {
        val props = JobCompleteFragment.Props(
            jobId, jobSlotId, assignedJobSlotIds, reservationId, estimatedEarnings,
            assignedJobSlot, leadProId, proFirstName, proLastName
        )
        pushFragment(JobCompleteFragment.newInstance(props), "Job Complete")
    }

    /**
     * Replaces the container's screen by [nextFragment]; back returns to this router's screen.
     */
    protected fun pushFragment(nextFragment: Fragment, name: String) {
        fragment.get()?.run {
            (activity as? MainActivity)?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.container, nextFragment)
                // Without this entry, back would skip past the replaced screen instead of
                // restoring it.
                addToBackStack(name)
                commit()
            }
        }
    }
}
