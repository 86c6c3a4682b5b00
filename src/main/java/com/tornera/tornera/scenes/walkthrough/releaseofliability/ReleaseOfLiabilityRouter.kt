/*
 * Moves the user off the release-of-liability screen by popping it from the activity's back stack.
 * The two forward routes then put an interstitial or the lets-get-moving screen in its place. The
 * fragment is held weakly, so every route does nothing once it is collected or when its activity
 * is not MainActivity. Forward routes replace into the fragment's parent container, or into
 * R.id.container when there is no parent.
 */
package com.tornera.tornera.scenes.walkthrough.releaseofliability

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.walkthrough.InterstitialFragment
import com.tornera.tornera.scenes.walkthrough.LetsGetMovingFragment
import com.tornera.tornera.utils.StringUtils

import java.lang.ref.WeakReference
import java.util.UUID

class ReleaseOfLiabilityRouter(fragment: ReleaseOfLiabilityFragment) :
    ReleaseOfLiabilityRouterInterface {

    /**
     * Weak so the router does not keep the fragment alive after it is destroyed.
     */
    private var fragment: WeakReference<ReleaseOfLiabilityFragment> = WeakReference(fragment)

    override fun navigateBack() {
        fragment.get()?.let { currentFragment ->
            (currentFragment.activity as? MainActivity)?.let { activity ->
                activity.supportFragmentManager?.popBackStackImmediate()
            }
        }
    }

    override fun navigateToInterstitial(toFragment: InterstitialFragment.ToFragment) {
        fragment.get()?.let { currentFragment ->
            (currentFragment.activity as? MainActivity)?.let { activity ->
                activity.supportFragmentManager.popBackStackImmediate()
                // The interstitial keeps the job id, shows the thank-you and hand-phone-to-bellhop
                // strings, and then leads on to toFragment.
                val props = InterstitialFragment.Props(
                    currentFragment.props.jobId,
                    StringUtils.getString(R.string.thank_you),
                    StringUtils.getString(R.string.hand_phone_to_bellhop),
                    toFragment,
                    null
                )
                val fragment = InterstitialFragment.newInstance(props)
                val transaction = activity.supportFragmentManager.beginTransaction()
                // The container id is read from currentFragment, which stays usable after the pop
                // because the router's local holds it; without a parent it is the parent's usual
                // container.
                transaction.replace(currentFragment.props.parent?.id ?: R.id.container, fragment).commit()
            }
        }
    }

    override fun navigateToLetsGetMoving(jobId: UUID) {
        fragment.get()?.let { currentFragment ->
            (currentFragment.activity as? MainActivity)?.let { activity ->
                activity.supportFragmentManager.popBackStackImmediate()

                val props = LetsGetMovingFragment.Props(jobId)

                val fragment = LetsGetMovingFragment.newInstance(props)
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.replace(currentFragment.props.parent?.id ?: R.id.container, fragment).commit()
            }
        }
    }
}
