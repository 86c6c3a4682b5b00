/*
 * Returns from the Stripe screen to the screen that opened it and tells that screen whether the
 * step succeeded. The fragment is held weakly, so once it has been collected, goBack does nothing.
 */
package com.tornera.tornera.scenes.stripe

import com.tornera.tornera.MainActivity
import com.tornera.tornera.scenes.jobboard.JobBoardFragment
import com.tornera.tornera.scenes.myinfo.MyInfoFragment

import java.lang.ref.WeakReference

class StripeRouter(fragment: StripeFragment) : StripeRouterInterface {
    private var fragment: WeakReference<StripeFragment?> = WeakReference(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    /**
     * Acts only while the fragment still exists and is resumed. The screen to notify is taken to
     * be the last fragment in the manager, and each props flag is checked on its own.
     */
    override fun goBack(success: Boolean) {
        fragment.get()?.let {
            if (it.isResumed) {
                (it.activity as? MainActivity)?.let { activity ->
                    if (it.props.fromMyInfoFragment) {
                        (activity.supportFragmentManager.fragments.lastOrNull() as? MyInfoFragment)?.showExpressSuccess(success)
                    }
                    if (it.props.fromJobBoardFragment) {
                        (activity.supportFragmentManager.fragments.lastOrNull() as? JobBoardFragment)?.showExpressSuccess(success)
                    }

                    // Runs after the notification calls and pops at once instead of scheduling the
                    // pop.
                    activity.supportFragmentManager.popBackStackImmediate()
                }
            }
        }
    }
}
