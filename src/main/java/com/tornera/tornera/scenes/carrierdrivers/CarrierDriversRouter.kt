/*
 * Opens the details screen for one driver by replacing the activity's container and adding the
 * transaction to the back stack, so Back returns to the list. The fragment is held only weakly. If
 * it has been collected or has no activity, the call does nothing.
 */
package com.tornera.tornera.scenes.carrierdrivers

import com.tornera.tornera.R
import java.lang.ref.WeakReference
import java.util.UUID

class CarrierDriversRouter(fragment: CarrierDriversFragment) : CarrierDriversRouterInterface {
    private var fragment: WeakReference<CarrierDriversFragment> = WeakReference(fragment)
    override fun navigateToDriverDetails(driverId: UUID?, title: String, isNew: Boolean) {
        fragment.get()?.apply {
            val detailsFragment = CarrierDriverDetailsFragment.newInstance(CarrierDriverDetailsFragment.Props(
                    driverId,
                    title,
                    isNew
            ))
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.container, detailsFragment)
                addToBackStack("Driver Details")
                commit()
            }
        }
    }
}
