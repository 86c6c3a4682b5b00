/*
 * Pairs the repository's services with a set of selected ids to build the picker's rows, and
 * drives isLoading from both loading and saving. The view observes services, toggles rows through
 * toggleServiceSelection, and collects saveServices to submit the selected ones.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.servicespicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.scenes.thirdpartycrewsetup.servicespicker.model.ServiceModel
import com.tornera.tornera.scenes.thirdpartycrewsetup.servicespicker.model.ServiceUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

internal class ThirdPartyCrewSetupServicePickerViewModel(
    private val repository: ThirdPartyCrewSetupServicePickerRepository = ThirdPartyCrewSetupServicePickerRepository()
) : ViewModel() {

    val isLoading = MutableStateFlow(false)

    /**
     * This flow starts with its first collector and then runs for the view model's life. isLoading
     * stays true until the first list arrives.
     */
    private val availableServices: StateFlow<List<ServiceModel>> = repository.getAvailableServices()
        .onStart { isLoading.value = true }
        .onEach { isLoading.value = false }
        .stateIn(scope = viewModelScope, started = SharingStarted.Lazily, initialValue = emptyList())

    private val selectedServicesIds = MutableStateFlow<Set<String>>(emptySet())

    val services: StateFlow<List<ServiceUiModel>> = combine(availableServices, selectedServicesIds) { available, selectedIds ->
        available.map { service ->
            ServiceUiModel(service = service, isSelected = service.id in selectedIds)
        }
    }.stateIn(scope = viewModelScope, started = SharingStarted.Lazily, initialValue = emptyList())

    /**
     * The selection is read once, from services.value, which stays empty until services is
     * collected. Saving runs only when the returned flow is collected.
     */
    fun saveServices(): Flow<Unit> {
        return repository.saveServices(services.value
            .filter { it.isSelected }
            .map { it.service }
        )
            .onStart { isLoading.value = true }
            .onEach { isLoading.value = false }
    }

    /**
     * remove returns false for an absent id, so {"1"} toggled by "1" becomes {} and toggled by "2"
     * becomes {"1","2"}.
     */
    fun toggleServiceSelection(serviceModel: ServiceModel) {
        selectedServicesIds.value = selectedServicesIds.value.toMutableSet().apply {
            if (!remove(serviceModel.id)) add(serviceModel.id)
        }
    }
}
