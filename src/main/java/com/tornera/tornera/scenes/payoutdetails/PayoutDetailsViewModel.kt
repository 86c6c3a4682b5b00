package com.tornera.tornera.scenes.payoutdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.scenes.payoutdetails.mapper.toLocal
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.repository.AccountsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the Payout Details screen.
 *
 * Fetches payout detail for a given accountCode, payout status, and payout date,
 * using the AccountsRepository.
 */
class PayoutDetailsViewModel(
    private val repository: AccountsRepository = AccountsRepository(),
) : ViewModel() {

    sealed interface UiState {
        object Loading : UiState
        data class Content(val payoutDetails: com.tornera.tornera.scenes.payoutdetails.model.PayoutDetails) : UiState
        data class Error(val message: String) : UiState
    }

    private val _state = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Loads payout details for the specified parameters.
     *
     * @param accountCode The account identifier
     * @param payoutStatus The payout status filter
     * @param payoutDate The payout date
     */
    fun loadPayoutDetails(accountCode: String, payoutStatus: String, payoutDate: Int) {
        viewModelScope.launch {
            // Reset before collecting so a retry after an error shows loading at once, even before
            // the repository emits.
            _state.value = UiState.Loading

            repository.getPayoutDetails(
                accountCode,
                payoutStatus,
                payoutDate,
                10,
                0
            ).collect { event ->
                when (event) {
                    is LoadingEvent.Loading -> {
                        _state.value = UiState.Loading
                    }
                    is LoadingEvent.Success -> {
                        // Only the first entry is shown; an empty list becomes an error rather
                        // than an empty screen.
                        val payoutDetails = event.data.firstOrNull()
                        if (payoutDetails != null) {
                            // Map the domain model to the local UI model.
                            _state.value = UiState.Content(payoutDetails.toLocal())
                        } else {
                            _state.value = UiState.Error("No payout details found")
                        }
                    }
                    is LoadingEvent.Error -> {
                        // Falls back to a fixed message when the error has none, so the UI never
                        // gets a null text.
                        _state.value = UiState.Error(event.error.message ?: "Failed to load payout details")
                    }
                }
            }
        }
    }

    /**
     * Retries loading payout details.
     *
     * @param accountCode The account identifier
     * @param payoutStatus The payout status filter
     * @param payoutDate The payout date
     */
    fun retry(accountCode: String, payoutStatus: String, payoutDate: Int) {
        // Each call starts a new collection; an earlier one still running is not cancelled and may
        // also write to the state.
        loadPayoutDetails(accountCode, payoutStatus, payoutDate)
    }
}
