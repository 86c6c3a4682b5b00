/*
 * Moves from the pro stats dashboard to other screens by adding fragments to the host activity's
 * container with a back stack entry, or by asking MainActivity to handle token expiry. It holds
 * the dashboard weakly, and each method does nothing once the fragment is gone or detached.
 */
package com.tornera.tornera.scenes.prodashboard

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.leaderboard.LeaderboardFragment
import com.tornera.tornera.scenes.myinfo.MyInfoFragment
import java.lang.ref.WeakReference

class ProStatsDashboardRouter(fragment: ProStatsDashboardFragment) : ProStatsDashboardRouterInterface {

    private var fragment: WeakReference<ProStatsDashboardFragment> = WeakReference(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateToProfile() {
        val fragment = this.fragment.get() ?: return
        val myInfoFragment = MyInfoFragment.newInstance()
        fragment.activity?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.container, myInfoFragment)?.addToBackStack("My Info")
            ?.commit()
    }

    /**
     * Session expiry is handed to MainActivity, and nothing happens if the host is another
     * activity.
     */
    override fun navigateToLogin() {
        val fragment = this.fragment.get() ?: return
        (fragment.activity as? MainActivity)?.authTokenExpiration()
    }

    /**
     * The market code reaches the leaderboard through its Props.
     */
    override fun navigateToLeaderboard(marketCode: String) {
        val fragment = this.fragment.get() ?: return
        val leaderboardFragmentProps =
            LeaderboardFragment.Props(marketCode)
        fragment.activity?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.container, LeaderboardFragment.newInstance(leaderboardFragmentProps))?.addToBackStack("Leaderboard")
            ?.commit()
    }
}
