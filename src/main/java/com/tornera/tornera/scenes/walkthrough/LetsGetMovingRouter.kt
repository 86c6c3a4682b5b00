/*
 * Sends the progress screen on to the job's resting screen. It holds the fragment weakly and does
 * nothing if the fragment or its MainActivity is gone.
 */
package com.tornera.tornera.scenes.walkthrough

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.resting.JobRestingFragment
import java.lang.ref.WeakReference
import java.util.UUID

class LetsGetMovingRouter(fragment: LetsGetMovingFragment) : LetsGetMovingRouterInterface {
    private val fragment = WeakReference(fragment)

    override fun navigateToResting(jobId: UUID) {
        val f = fragment.get()
        f?.let {
            val activity = f.activity as? MainActivity
            activity?.let {
                val fragment = JobRestingFragment.newInstance(JobRestingFragment.Props(jobId, JobRestingFragment.Role.LEAD))
                // No back stack entry is added, so pressing back does not undo this replacement.
                activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
            }
        }
    }
}
