/*
 * Builds the HQ message list by merging a stream of messages with a stream of read-state records
 * and exposing the result as a StateFlow of LoadingEvent. Whenever either stream emits, successful
 * data is sorted newest first, split into urgent and other messages, and turned into UI models
 * that carry section headers, a divider and read flags.
 */
package com.tornera.tornera.scenes.messagehub.hqmessages

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.R
import com.tornera.tornera.scenes.messagehub.hqmessages.model.HQMessageUiModel
import com.tornera.tornera.scenes.messagehub.hqmessages.repository.MessagesHQRepository
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.entities.CommsModel
import com.tornera.tornera.utils.StringUtils
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.bellhopsredux.state.conversations.models.Communication
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class MessagesHQViewModel(application: Application) : AndroidViewModel(application) {

    val repository = MessagesHQRepository(
        AppDatabase.getDatabase(application).commsDAO()
    )

    /**
     * combine re-runs when either repository flow emits, so a change in read state refreshes the
     * list on its own. Eagerly starts collecting in viewModelScope at once, and subscribers see
     * Loading until the first emission.
     */
    val state: StateFlow<LoadingEvent<List<HQMessageUiModel>>> = combine(
        repository.getHQMessages(),
        repository.getReadHQMessages()
    ) { messages, readMessages ->
        messages.handleState { res ->
            // Sort data and group by urgent, and non urgent
            res.sortedByDescending { it.createdDate?.millis }.run {
                // Messages whose urgent is null count as not urgent, and messages with no date
                // sort last. Mapping each group separately restarts the index at zero, so each
                // group gets its own header.
                filter { it.urgent == true }.toUiModels(readMessages) +
                    filter { it.urgent != true }.toUiModels(readMessages)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LoadingEvent.Loading)

    /**
     * Example: three urgent and two other messages give an URGENT header at urgent index 0, a
     * divider at urgent index 2 (size 3 minus 1), and an ALL header on the first other message. A
     * message is read only if some record with its id as a string has isRead set.
     */
    private fun List<Communication>.toUiModels(readMessages: List<CommsModel>) = mapIndexed { index, it ->
        HQMessageUiModel(
            communication = it,
            headerText = if (index == 0) {
                if (it.urgent == true) {
                    StringUtils.getString(R.string.urgent).uppercase()
                } else {
                    StringUtils.getString(R.string.all).uppercase()
                }
            } else null,
            title = it.type.orEmpty(),
            subtitle = it.title.orEmpty(),
            isRead = readMessages.any { c -> c.commsId == it.id.toString() && c.isRead },
            divider = it.urgent == true && index == size - 1
        )
    }
}

/**
 * Maps the data of a Success with [block]; Loading and Error pass through unchanged.
 */
private fun <T, R> LoadingEvent<T>.handleState(block: (T) -> R): LoadingEvent<R> = when (this) {
    is LoadingEvent.Success -> LoadingEvent.Success(block(data))
    is LoadingEvent.Error -> this
    // Loading and Error carry no data, so they pass through without calling block.
    LoadingEvent.Loading -> LoadingEvent.Loading
}
