/*
 * Supplies the picker's service choices and accepts the chosen ones. Both are cold flows that emit
 * once per collection. The view model collects the list when its state starts and collects the
 * save flow on submit.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.servicespicker

import com.tornera.tornera.scenes.thirdpartycrewsetup.servicespicker.model.ServiceModel
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The default argument needs ReduxWorker.sharedInstance to be non-null, or construction throws
 * NullPointerException.
 */
internal class ThirdPartyCrewSetupServicePickerRepository(
    private val reduxDataSource: ReduxDataSource = ReduxDataSource(ReduxWorker.sharedInstance!!)
) {

    /**
     * Emits a fixed list of services.
     */
    fun getAvailableServices(): Flow<List<ServiceModel>> = flowOf(
        listOf(
            ServiceModel("1", "Labor Only"),
            ServiceModel("2", "26ft Truck & Labor"),
            ServiceModel("3", "Truck and Driver Only"),
            ServiceModel("4", "Packing Services"),
        )
    )

    /**
     * Stores nothing; emits a single Unit.
     */
    fun saveServices(services: List<ServiceModel>): Flow<Unit> = flowOf(Unit)
}
