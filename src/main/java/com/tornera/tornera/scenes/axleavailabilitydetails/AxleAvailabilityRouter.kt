/*
 * Holds the details fragment only through a weak reference and declares no navigation methods of
 * its own.
 */
package com.tornera.tornera.scenes.axleavailabilitydetails

import java.lang.ref.WeakReference

class AxleAvailabilityRouter(fragment: AxleAvailabilityDetailsFragment) : AxleAvailabilityRouterInterface {

    private var fragment = WeakReference<AxleAvailabilityDetailsFragment?>(null)

    init {
        this.fragment = WeakReference(fragment)
    }
}
