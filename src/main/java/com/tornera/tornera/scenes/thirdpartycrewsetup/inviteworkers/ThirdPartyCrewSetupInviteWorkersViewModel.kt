/*
 * Keeps a list of worker entries sized to a chosen count and exposes invite submission with a
 * loading flag. Count changes go through a state flow whose collector, started in init, grows or
 * trims the list.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.inviteworkers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.scenes.thirdpartycrewsetup.inviteworkers.model.WorkerInfoModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ThirdPartyCrewSetupInviteWorkersViewModel(
    private val repository: ThirdPartyCrewSetupInviteWorkersRepository = ThirdPartyCrewSetupInviteWorkersRepository(),
) : ViewModel() {

    private val workerCount = MutableStateFlow(1)
    val workers = MutableStateFlow<List<WorkerInfoModel>>(emptyList())
    val isLoading = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // Existing entries are kept and only the tail changes: with 3 entries, count 1 drops
            // the last two, while count 4 appends one blank entry.
            workerCount.collectLatest { newWorkerCount ->
                workers.value.toMutableList().let { newWorkers ->
                    if (newWorkers.size > newWorkerCount) {
                        repeat(newWorkers.size - newWorkerCount) { newWorkers.removeLast() }
                    } else if (newWorkers.size < newWorkerCount) {
                        repeat(newWorkerCount - newWorkers.size) { newWorkers.add(WorkerInfoModel()) }
                    }
                    workers.value = newWorkers
                }
            }
        }
    }

    fun changeWorkerCount(newCount: Int) {
        workerCount.value = newCount
    }

    /**
     * The returned flow is cold, so nothing happens and isLoading stays unchanged until a caller
     * collects it.
     */
    fun submitInvites() = repository.submitWorkerInvites(workers.value)
        .onStart { isLoading.value = true }
        .onEach { isLoading.value = false }
}
