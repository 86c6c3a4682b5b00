package com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker.truckpicker

import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Truck number-selection repository.
 *
 * @param [reduxDataSource] an object that communicates with an underlying store.
 * Throws if [ReduxWorker.Static.sharedInstance] is null.
 */
class ThirdPartyCrewSetupTruckPickerRepository(
    private val reduxDataSource: ReduxDataSource = ReduxDataSource(reduxWorker = ReduxWorker.sharedInstance!!)
) {

    /**
     * Submit the chosen number of trucks. Currently only supplies a single item.
     *
     * @param count the chosen truck count.
     *
     * @return a [Flow] that supplies a single [Unit].
     */
    fun submitTruckCount(count: Int): Flow<Unit> = flowOf(Unit)
}
