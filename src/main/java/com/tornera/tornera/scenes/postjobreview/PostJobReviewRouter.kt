/*
 * Moves between review pages through the activity's fragment manager. The fragment is held weakly,
 * so each call returns early once it has been collected. Each new page or the completion screen
 * replaces R.id.container and is added to the back stack, so back walks through earlier pages.
 * navigateBackToMyJobs instead clears the whole stack and switches to the home tab.
 */
package com.tornera.tornera.scenes.postjobreview

import androidx.fragment.app.FragmentManager
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import java.lang.ref.WeakReference
import java.util.UUID

class PostJobReviewRouter(fragment: PostJobReviewFragment) : PostJobReviewRouterInterface {
    private var fragment = WeakReference<PostJobReviewFragment>(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateBackToMyJobs() {
        val mainActivity = this.fragment.get()?.activity as? MainActivity ?: return

        mainActivity.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        mainActivity.switchTab(MainActivity.BottomNavigationTab.HOME)
    }

    override fun navigateBack() {
        val mainActivity = this.fragment.get()?.activity as? MainActivity ?: return
        // Pops one entry synchronously, so the previous page shows before this call returns.
        mainActivity.supportFragmentManager?.popBackStackImmediate()
    }

    /**
     * Each page is a new PostJobReviewFragment with its own props. For example, pageIndex 2 adds a
     * back stack entry named "Post Job Review 2".
     */
    override fun navigateToNextPage(jobId: UUID, jobSlotId: UUID, reservationId: String, pageIndex: Int) {
        val currentFragment = this.fragment.get() ?: return

        val props = PostJobReviewFragment.Props(jobId, jobSlotId, reservationId, pageIndex)
        PostJobReviewFragment.newInstance(props).also {
            currentFragment.activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.container, it)
                ?.addToBackStack("Post Job Review ${pageIndex}")
                ?.commit()
        }
    }

    /**
     * The completion screen is pushed onto the back stack too, and its own router clears every
     * entry when the user is done.
     */
    override fun navigateToReviewComplete() {
        val currentFragment = this.fragment.get() ?: return

        PostJobReviewCompleteFragment.newInstance().also {
            currentFragment.activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.container, it)
                ?.addToBackStack("Post Job Review Complete")
                ?.commit()
        }
    }
}
