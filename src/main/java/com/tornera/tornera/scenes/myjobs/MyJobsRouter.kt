/*
 * Carries out screen changes for the my jobs scene by running fragment transactions on the host
 * activity of a fragment it holds only weakly. Each method looks up that fragment and its activity
 * at call time and does nothing if either is gone. Every method except the job details one also
 * does nothing if the activity is not a MainActivity.
 */
package com.tornera.tornera.scenes.myjobs

import android.view.View

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment

import java.lang.ref.WeakReference
import java.util.UUID

class MyJobsRouter(fragment: BaseFragment) : MyJobsRouterInterface {

    /**
     * Weak so the router does not keep a destroyed fragment alive; the empty placeholder is
     * replaced in init right away.
     */
    private var fragment: WeakReference<BaseFragment> = WeakReference(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateToJobDetails(jobId: UUID, type: JobDetailsFragment.Type, view: View) {

        val props = JobDetailsFragment.Props(jobId, type)
        val jobDetailsFragment = JobDetailsFragment.newInstance(props)

        // The shared element name is the job id text, matching the transitionName the list item
        // sets, so the tapped card animates into details; addToBackStack lets Back return to the
        // list.
        fragment.get()?.activity?.supportFragmentManager?.let {
            it.beginTransaction()
                    .addSharedElement(view, jobId.toString())
                    .replace(R.id.container, jobDetailsFragment)
                    .addToBackStack("Job Details")
                    .commit()
        }
    }

    override fun navigateToRestingScreen(jobId: UUID, role: JobRestingFragment.Role) {
        (fragment.get()?.activity as? MainActivity)?.let {

            val props = JobRestingFragment.Props(jobId, role)
            val jobResting = JobRestingFragment.newInstance(props)
            // Uses a fade instead of a shared element transition, and is also pushed to the back
            // stack.
            it.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.container, jobResting)
                    .addToBackStack("Job Resting")
                    .commit()

        }
    }

    override fun navigateToAvailability() {
        (fragment.get()?.activity as? MainActivity)?.switchTab(MainActivity.BottomNavigationTab.ME)
    }

    /**
     * Hands off to MainActivity's token expiration handling rather than opening a login screen
     * here.
     */
    override fun navigateToLogin() {
        (fragment.get()?.activity as? MainActivity)?.authTokenExpiration()
    }
}
