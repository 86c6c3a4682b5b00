/*
 * Routes the payout details fragment outward: login goes through its hosting MainActivity, and
 * links go out as a view intent.
 */
package com.tornera.tornera.scenes.payoutperioddetails

import android.content.Intent
import android.net.Uri
import com.tornera.tornera.MainActivity
import java.lang.ref.WeakReference

class PayoutDetailsRouter(fragment: PayoutDetailsFragment) : PayoutDetailsRouterInterface {
    /**
     * The reference is weak, so the router never keeps a destroyed fragment alive; once the
     * fragment is collected, both calls do nothing.
     */
    private var fragment: WeakReference<PayoutDetailsFragment> = WeakReference(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateToLogin() {
        // Nothing happens when the fragment has no activity or its activity is not a MainActivity.
        var loginActivity = fragment.get()?.activity as? MainActivity?
        loginActivity?.authTokenExpiration()
    }

    override fun openURL(url: Uri?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = url
        fragment.get()?.startActivity(intent)
    }
}
