/*
 * Keeps only a weak reference to the availability details fragment, so this router never keeps
 * that fragment from being garbage collected.
 */
package com.tornera.tornera.scenes.availabilitydetails

import java.lang.ref.WeakReference

class AvailabilityDetailsRouter(fragment: AvailabilityDetailsFragment) :
    AvailabilityDetailsRouterInterface {

    private var fragment: WeakReference<AvailabilityDetailsFragment> = WeakReference(null)

    init {
        this.fragment = WeakReference(fragment)
    }
}
