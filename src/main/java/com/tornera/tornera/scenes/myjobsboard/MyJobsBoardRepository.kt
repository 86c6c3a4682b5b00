/*
 * Reads the marketplace flag as a Flow from the Redux data source; by default
 * ReduxWorker.sharedInstance must already be set.
 */
package com.tornera.tornera.scenes.myjobsboard

import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker

import kotlinx.coroutines.flow.Flow

class MyJobsBoardRepository(
    private val reduxDataSource: ReduxDataSource =
        ReduxDataSource(ReduxWorker.sharedInstance!!)
) {

    fun getIsUserMarketplace(): Flow<Boolean> = reduxDataSource.getIsUserMarketplace()
}
