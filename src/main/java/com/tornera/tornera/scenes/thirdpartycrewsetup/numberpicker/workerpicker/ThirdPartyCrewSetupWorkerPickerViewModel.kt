package com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker.workerpicker

import com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker.BaseThirdPartyCrewSetupNumberPickerViewModel
import kotlinx.coroutines.flow.Flow

/**
 * View model for the worker number picker.
 *
 * @param [repository] the repository for communication with a data source.
 */
class ThirdPartyCrewSetupWorkerPickerViewModel(
    private val repository: ThirdPartyCrewSetupWorkerPickerRepository = ThirdPartyCrewSetupWorkerPickerRepository()
) : BaseThirdPartyCrewSetupNumberPickerViewModel() {

    /**
     * Passes the chosen count to the worker repository; the returned flow emits one Unit and then
     * completes.
     */
    override fun request(count: Int): Flow<Unit> = repository.submitWorkerCount(count)
}
