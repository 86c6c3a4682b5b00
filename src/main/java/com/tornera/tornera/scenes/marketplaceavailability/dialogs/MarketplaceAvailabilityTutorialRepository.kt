/*
 * Supplies the tutorial view model with the current user snapshot, read by default from the shared
 * ReduxWorker, which must already exist.
 */
package com.tornera.tornera.scenes.marketplaceavailability.dialogs

import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.bellhopsredux.state.user.models.User

class MarketplaceAvailabilityTutorialRepository(
    private val reduxDataSource: ReduxDataSource = ReduxDataSource(ReduxWorker.sharedInstance!!)
) {
    fun getUserSnapshot(): User? = reduxDataSource.userSnapshot
}
