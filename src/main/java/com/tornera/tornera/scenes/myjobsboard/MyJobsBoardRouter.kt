/*
 * Carries out navigation requests from the jobs board, either by replacing the fragment in the
 * activity's container or by handing off to MainActivity. It holds the board fragment only weakly,
 * so each call first resolves the fragment and its activity and does nothing if either is gone.
 * Job details works with any host activity that has a fragment manager, while the shift, resting,
 * availability and login paths act only when the host is MainActivity.
 */
package com.tornera.tornera.scenes.myjobsboard

import android.view.View

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.scenes.shiftDetails.ShiftDetailsFragment

import java.lang.ref.WeakReference
import java.util.UUID

class MyJobsBoardRouter(fragment: MyJobsBoardFragment): MyJobsBoardRouterInterface {

    /**
     * Weak so the router does not keep a destroyed fragment alive; the empty placeholder is
     * replaced in init.
     */
    private var fragment: WeakReference<MyJobsBoardFragment> = WeakReference(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    /**
     * The shared element name is the job id string, the same value the past list item sets as its
     * card's transitionName, so the tapped card can animate into the details screen; the back
     * stack entry lets Back return to the board.
     */
    override fun navigateToJobDetails(jobId: UUID, type: JobDetailsFragment.Type, view: View) {
        val props = JobDetailsFragment.Props(jobId, type)

        val jobDetailsFragment = JobDetailsFragment.newInstance(props = props)
        fragment.get()?.activity?.supportFragmentManager?.let { manager ->
            manager.beginTransaction()
                .addSharedElement(view, jobId.toString())
                .replace(R.id.container, jobDetailsFragment)
                .addToBackStack("Job Details")
                .commit()
        }
    }

    override fun navigateToShiftDetails(jobId: UUID) {
        when (val mainActivity = fragment.get()?.activity) {
            is MainActivity -> {
                val props = ShiftDetailsFragment.Props(jobId = jobId)
                val shiftDetailsFragment = ShiftDetailsFragment.newInstance(props = props)
                // The fade animations are set before replace so that they apply to this
                // replacement.
                mainActivity.supportFragmentManager?.let { manager ->
                    manager.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.container, shiftDetailsFragment)
                        .addToBackStack("Shift Details")
                        .commit()
                }
            }
        }
    }

    override fun navigateToRestingScreen(jobId: UUID, role: JobRestingFragment.Role) {
        when (val mainActivity = fragment.get()?.activity) {
            is MainActivity -> {
                val props = JobRestingFragment.Props(jobId, role)
                val restingFragment = JobRestingFragment.newInstance(props = props)
                mainActivity.supportFragmentManager
                    ?.beginTransaction()
                    ?.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    ?.replace(R.id.container, restingFragment)
                    ?.addToBackStack("Job Resting")
                    ?.commit()
            }
        }
    }

    override fun navigateToAvailability() {
        when (val mainActivity = fragment.get()?.activity) {
            is MainActivity -> {
                // Switches the bottom navigation to the ME tab instead of pushing a fragment.
                mainActivity.switchTab(tab = MainActivity.BottomNavigationTab.ME)
            }
        }
    }

    override fun navigateToLogin() {
        when (val mainActivity = fragment.get()?.activity) {
            is MainActivity -> {
                // Login is reached through MainActivity's token-expiry handling.
                mainActivity.authTokenExpiration()
            }
        }
    }
}
