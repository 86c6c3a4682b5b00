/*
 * Carries out navigation for the payouts screen through the hosting fragment and its MainActivity.
 * The fragment is held only through a WeakReference, and the job board, login and URL actions do
 * nothing once that reference has been cleared.
 */
package com.tornera.tornera.scenes.payoutperiods

import android.content.Intent
import android.net.Uri
import com.tornera.tornera.MainActivity
import java.lang.ref.WeakReference

class PayoutsRouter(fragment: PayoutsFragment) : PayoutsRouterInterface {

    /**
     * This starts as an empty reference and is replaced with the constructor's fragment in init.
     */
    internal var fragment = WeakReference<PayoutsFragment>(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateToJobBoard() {
        // This assumes the fragment's activity is a MainActivity. The cast throws if it is not.
        this.fragment.get()?.let {
            (it.activity as MainActivity).switchTab(MainActivity.BottomNavigationTab.HOME)
        }
    }

    override fun navigateToLogin() {
        this.fragment.get()?.let {
            (it.activity as MainActivity).authTokenExpiration()
        }
    }

    override fun navigateToPayoutDetails(payoutPeriodId: String) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun openURL(url: Uri?) {
        // The intent carries only the VIEW action and the URI, so the system chooses which app
        // opens it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = url
        this.fragment.get()?.startActivity(intent)
    }
}
