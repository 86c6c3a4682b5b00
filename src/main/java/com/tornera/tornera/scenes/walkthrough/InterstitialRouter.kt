/*
 * Moves the user on from an interstitial screen by running fragment transactions on the host
 * MainActivity's support fragment manager. Each method first gets the weakly held fragment and its
 * activity, and does nothing if either is gone or the activity is not a MainActivity. Forward
 * routes replace a container with the next screen without adding a back stack entry. Backward
 * routes pop the back stack synchronously before they act.
 */
package com.tornera.tornera.scenes.walkthrough

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.resting.JobRestingFragment
import java.lang.ref.WeakReference
import java.util.UUID

class InterstitialRouter(fragment: InterstitialFragment) : InterstitialRouterInterface {
    /**
     * A weak reference, so the router does not keep a destroyed interstitial alive.
     */
    private val fragment = WeakReference(fragment)

    override fun navigateBackToReleaseOfLiability() {
        val f = fragment.get()
        f?.let {
            val activity = f.activity as? MainActivity
            activity?.let {
                // The pop runs before the parent is asked to navigate, so release of liability is
                // built from the move-conditions screen rather than on top of this interstitial.
                // If the props have no parent, or the parent's router is null, only the pop
                // happens.
                activity.supportFragmentManager.popBackStackImmediate()
                val moveConditionsFragment = f.props.parent
                moveConditionsFragment?.let {
                    val router = moveConditionsFragment.router
                    router?.let {
                        router.navigateToReleaseOfLiability()
                    }
                }
            }
        }
    }

    override fun navigateToLetsGetMoving(jobId: UUID) {
        val f = fragment.get()
        f?.let {
            val activity = f.activity as? MainActivity
            activity?.let {
                val nextFragment = LetsGetMovingFragment.newInstance(LetsGetMovingFragment.Props(jobId))
                // f.id is the id of the container this interstitial sits in, so the next screen
                // takes its place there.
                activity.supportFragmentManager.beginTransaction().replace(f.id, nextFragment).commit()
            }
        }
    }

    override fun navigateToResting(jobId: UUID) {
        val f = fragment.get()
        f?.let {
            val activity = f.activity as? MainActivity
            activity?.let {
                val fragment = JobRestingFragment.newInstance(JobRestingFragment.Props(jobId, JobRestingFragment.Role.LEAD))
                // Replaces the main container, not f.id, with the lead-role resting screen for
                // this job.
                activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
            }
        }
    }

    override fun navigateToMoveConditions(jobId: UUID, questionIdentifier: String?) {
        val f = fragment.get()
        f?.let {
            val activity = f.activity as? MainActivity
            activity?.let {
                val nextFragment = MoveConditionsFragment.newInstance(MoveConditionsFragment.Props(jobId, questionIdentifier, false))
                activity.supportFragmentManager.beginTransaction().replace(f.id, nextFragment).commit()
            }
        }
    }

    override fun navigateBack() {
        val f = fragment.get()
        f?.let {
            val activity = f.activity as? MainActivity
            activity?.let {
                activity.supportFragmentManager.popBackStackImmediate()
                // After popping, removal of this fragment is also queued, so it goes away even if
                // the popped entry did not hold it.
                activity.supportFragmentManager.beginTransaction().remove(f).commit()
            }
        }
    }
}
