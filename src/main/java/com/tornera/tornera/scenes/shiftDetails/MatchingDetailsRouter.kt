/*
 * Routes navigation for the shift details screen through a weakly held fragment. Going back pops
 * the parent fragment manager's back stack, and going to login calls authTokenExpiration on
 * MainActivity.
 */
package com.tornera.tornera.scenes.shiftDetails

import com.tornera.tornera.MainActivity
import java.lang.ref.WeakReference

class MatchingDetailsRouter(fragment: ShiftDetailsFragment) : MatchingDetailsRouterInterface {
    /**
     * Held weakly so the router does not keep the fragment alive. Once the fragment is collected,
     * both navigation calls do nothing.
     */
    private var fragment = WeakReference<ShiftDetailsFragment?>(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateBack() {
        fragment.get()?.also { fragment -> fragment.parentFragmentManager.popBackStack() }
    }

    override fun navigateToLogin() {
        (fragment.get()?.activity as? MainActivity)?.authTokenExpiration()
    }
}
