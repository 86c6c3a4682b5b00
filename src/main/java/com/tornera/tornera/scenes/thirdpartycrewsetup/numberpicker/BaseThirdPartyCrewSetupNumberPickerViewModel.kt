/*
 * Keeps a count, starting at 1, that the user steps up or down. The count and the button flags are
 * exposed as lazily shared flows. applyCount passes the current count to the subclass's request
 * and drives isLoading while it runs.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

abstract class BaseThirdPartyCrewSetupNumberPickerViewModel : ViewModel() {
    companion object {
        private const val MINIMUM_VALUE = 1
    }

    private val _selectedCount = MutableStateFlow(MINIMUM_VALUE)
    val selectedCount: StateFlow<String> =
        _selectedCount
            .map {
                it.toString()
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                MINIMUM_VALUE.toString()
            )

    /**
     * Every count maps to true, so the count has no upper limit.
     */
    val canIncrement: StateFlow<Boolean> =
        _selectedCount
            .map {
                true
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                true
            )

    val canDecrement: StateFlow<Boolean> =
        _selectedCount
            .map {
                // At 1 this gives false and at 2 it gives true, so decrement never takes the count
                // below 1.
                it > MINIMUM_VALUE
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                false
            )

    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun increment() {
        if (canIncrement.value) {
            _selectedCount.value = _selectedCount.value + 1
        }
    }

    fun decrement() {
        // This flow keeps its initial false until something first collects canDecrement, so
        // decrement does nothing before then.
        if (canDecrement.value) {
            _selectedCount.value = _selectedCount.value - 1
        }
    }

    fun applyCount(): Flow<Unit> =
        request(_selectedCount.value)
            .onStart { isLoading.value = true }
            .onEach { isLoading.value = false }

    protected abstract fun request(count: Int): Flow<Unit>
}
