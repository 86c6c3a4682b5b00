package com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker.truckpicker

import com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker.BaseThirdPartyCrewSetupNumberPickerViewModel
import kotlinx.coroutines.flow.Flow

/**
 * View model for the truck number picker.
 *
 * @param [repository] the repository for communication with a data source.
 */
class ThirdPartyCrewSetupTruckPickerViewModel(
    private val repository: ThirdPartyCrewSetupTruckPickerRepository = ThirdPartyCrewSetupTruckPickerRepository()
) : BaseThirdPartyCrewSetupNumberPickerViewModel() {

    /**
     * Passes the chosen count to the truck repository; the returned flow emits one Unit and then
     * completes.
     */
    override fun request(count: Int): Flow<Unit> = repository.submitTruckCount(count)
}
