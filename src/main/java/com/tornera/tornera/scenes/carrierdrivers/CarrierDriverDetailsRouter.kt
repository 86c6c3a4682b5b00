/*
 * Navigates back from the carrier driver details screen by popping the host MainActivity's back
 * stack immediately; it does nothing if the fragment is gone or hosted by another activity.
 */
package com.tornera.tornera.scenes.carrierdrivers

import com.tornera.tornera.MainActivity
import java.lang.ref.WeakReference

class CarrierDriverDetailsRouter(fragment: CarrierDriverDetailsFragment) : CarrierDriverDetailsRouterInterface {

    private var fragment: WeakReference<CarrierDriverDetailsFragment?> = WeakReference(null)

    init { this.fragment = WeakReference(fragment) }

    override fun navigateBack() {
        (fragment.get()?.activity as? MainActivity)?.run { supportFragmentManager.popBackStackImmediate() }
    }

}
