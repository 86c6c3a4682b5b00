/*
 * Routes the job-complete screen to its two destinations. It holds the fragment through a weak
 * reference so the router does not keep it alive. Each method does nothing if the fragment has
 * been collected or its activity is not a MainActivity.
 */
package com.tornera.tornera.scenes.confirmtime

import androidx.fragment.app.FragmentManager
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.postjobreview.PostJobReviewFragment
import java.lang.ref.WeakReference
import java.util.UUID

class JobCompleteRouter : JobCompleteRouterInterface {

    private var fragment: WeakReference<JobCompleteFragment>

    constructor(fragment: JobCompleteFragment) {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateToMyJobs() {
        fragment.get()?.let { fragment  ->
            (fragment.activity as? MainActivity)?.run {
                // A null name with the inclusive flag pops every back-stack entry, so the home tab
                // starts with an empty stack.
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                switchTab(MainActivity.BottomNavigationTab.HOME)
            }
        }
    }

    override fun moveToReview(jobId: UUID, jobSlotId: UUID, reservationId: String) {
        fragment.get()?.let {fragment ->
            if (fragment.activity is MainActivity) {
                val props = PostJobReviewFragment.Props(jobId,
                        jobSlotId,
                        reservationId,
                        0)

                val nextFragment = PostJobReviewFragment.newInstance(props)
                fragment.activity?.supportFragmentManager?.beginTransaction()?.run {
                    replace(R.id.container, nextFragment)
                    // The transaction is recorded on the back stack, so popping it brings this
                    // screen back.
                    addToBackStack("Post Job Review")
                    commit()
                }
            }
        }
    }
}
