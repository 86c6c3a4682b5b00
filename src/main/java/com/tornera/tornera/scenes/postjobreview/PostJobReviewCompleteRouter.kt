/*
 * Leaves the review-complete screen by clearing the whole fragment back stack and selecting the
 * home tab. The fragment is held only weakly.
 */
package com.tornera.tornera.scenes.postjobreview

import androidx.fragment.app.FragmentManager
import com.tornera.tornera.MainActivity
import java.lang.ref.WeakReference

class PostJobReviewCompleteRouter(fragment: PostJobReviewCompleteFragment) : PostJobReviewCompleteRouterInterface {

    private var fragment = WeakReference<PostJobReviewCompleteFragment>(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateToMyJobs() {
        // Does nothing if the fragment is gone or is not attached to a MainActivity.
        val mainActivity = this.fragment.get()?.activity as? MainActivity ?: return

        // A null name with the inclusive flag pops every back stack entry. The pop is queued, not
        // run at once.
        mainActivity.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        mainActivity.switchTab(MainActivity.BottomNavigationTab.HOME)
    }
}
