/*
 * Loads payout summaries page by page from the repository and publishes them as one UI state flow.
 * loadInitial and refresh reset the offset, the end flag and the accumulated list before fetching.
 * loadNextPage fetches only when no fetch is running and the end has not been reached. Each
 * successful page is appended to allSummaries and the whole list is re-mapped, so Content always
 * holds every page loaded so far.
 */
package com.tornera.tornera.scenes.payoutsummaries

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.scenes.payoutsummaries.mapper.toUiItems
import com.tornera.tornera.scenes.payoutsummaries.model.PayoutSummary
import com.tornera.tornera.scenes.payoutsummaries.model.PayoutUiItem
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.repository.AccountsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PayoutsViewModel(
    private val repository: AccountsRepository = AccountsRepository()
) : ViewModel() {

    sealed interface UiState {
        object Loading : UiState
        data class Content(val items: List<PayoutUiItem>) : UiState
        data class Error(val message: String) : UiState
    }

    private val _state = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = _state.asStateFlow()

    private val pageSize = 20
    private var currentOffset = 0
    /**
     * Set when a fetch starts and cleared on Success or Error. loadNextPage checks it so two
     * fetches never request the same offset.
     */
    private var loading = false
    private var endReached = false
    private var fetchJob: Job? = null
    private val allSummaries = mutableListOf<PayoutSummary>()

    fun loadInitial(userId: String) {
        // Resets paging state before fetching; a fetch already running is cancelled so it cannot
        // append its page to the cleared list.
        fetchJob?.cancel()
        currentOffset = 0
        endReached = false
        allSummaries.clear()
        fetchPage(userId)
    }

    fun loadNextPage(userId: String) {
        if (loading || endReached) return
        fetchPage(userId)
    }

    fun refresh(userId: String) = loadInitial(userId)

    private fun fetchPage(userId: String) {
        fetchJob = viewModelScope.launch {
            loading = true
            repository.getPayoutSummaries(userId, pageSize, currentOffset).collect { event ->
                when (event) {
                    is LoadingEvent.Loading -> {
                        // Only the first page replaces the screen with Loading; while later pages
                        // load, the existing Content stays visible.
                        if (allSummaries.isEmpty()) _state.value = UiState.Loading
                    }
                    is LoadingEvent.Success -> {
                        val batch = event.data.map {
                            PayoutSummary(it.status, it.totalAmount, it.numberOfJobs, it.dateEpochSeconds)
                        }
                        allSummaries.addAll(batch)
                        // The offset advances by the real batch size, so a short final page of 7
                        // after 20 leaves the offset at 27.
                        currentOffset += batch.size
                        // A short page means there is nothing more to load
                        if (batch.size < pageSize) endReached = true
                        _state.value = UiState.Content(allSummaries.toUiItems())
                        loading = false
                    }
                    is LoadingEvent.Error -> {
                        // The error replaces the visible content but keeps allSummaries, so a
                        // later successful page appends to the earlier ones.
                        _state.value = UiState.Error(event.error.message ?: "Unknown error")
                        loading = false
                    }
                }
            }
        }
    }
}
