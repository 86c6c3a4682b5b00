package com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker.workerpicker

import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Worker number-selection repository.
 *
 * @param [reduxDataSource] an object that communicates with an underlying store.
 * Throws if [ReduxWorker.Static.sharedInstance] is null.
 */
class ThirdPartyCrewSetupWorkerPickerRepository(
    private val reduxDataSource: ReduxDataSource = ReduxDataSource(reduxWorker = ReduxWorker.sharedInstance!!)
) {

    /**
     * Submit the chosen number of workers. Currently only supplies a single item.
     *
     * @param count the chosen worker count.
     *
     * @return a [Flow] that supplies a single [Unit].
     */
    fun submitWorkerCount(count: Int): Flow<Unit> = flowOf(Unit)
}
