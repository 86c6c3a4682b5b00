/*
 * Callback for LocationWorker, called with the non-null last known location it obtains.
 */
package com.tornera.tornera.workers

import android.location.Location

interface LocationWorkerListenerInterface {

    fun locationUpdated(location: Location)

}
