/*
 * Sends the bill of lading screen to login by asking its MainActivity to handle token expiry,
 * holding the fragment only weakly.
 */
package com.tornera.tornera.scenes.billoflading

import com.tornera.tornera.MainActivity
import java.lang.ref.WeakReference

class BillOfLadingRouter(fragment: BillOfLadingFragment) : BillOfLadingRouterInterface {

    private var fragment: WeakReference<BillOfLadingFragment> = WeakReference(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateToLogin() {
        // Does nothing if the fragment is gone, detached or not in a MainActivity.
        fragment.get()?.activity?.let {
            (it as? MainActivity)?.authTokenExpiration()
        }
    }
}
