/*
 * Opens the details screen for a job slot. It replaces the fragment in the host activity's
 * container and adds the transaction to the back stack, so Back returns to the list.
 */
package com.tornera.tornera.scenes.messagehub.jobopportunities

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.messagehub.JobOppsDetailsFragment
import com.tornera.tornera.scenes.messagehub.recyclerview.CommsJobSlot
import java.lang.ref.WeakReference

internal class RouterImpl(private val fragment: WeakReference<JobOppListFragment>) :
    Router {

    override fun gotoDetails(comms: CommsJobSlot) {
        // Nothing happens if the fragment has been collected, has no activity, or its activity is
        // not a MainActivity.
        val activity = fragment.get()?.activity as? MainActivity
        if (activity != null) {
            val details = JobOppsDetailsFragment.newInstance(comms)
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.better_slide_in_right, R.anim.slide_out_right)
                .replace(R.id.container, details)
                .addToBackStack("Job Opp Details")
                .commit()
        }
    }

}
