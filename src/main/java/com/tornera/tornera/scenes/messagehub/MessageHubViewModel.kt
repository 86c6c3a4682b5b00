/*
 * Exposes the repository's unseen-opportunity check to the UI as a StateFlow. Its value starts as
 * Loading, and collection begins at the first subscriber and lasts until viewModelScope ends, so
 * the check runs once.
 */
package com.tornera.tornera.scenes.messagehub

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.bellhopsredux.networking.LoadingEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class MessageHubViewModel(app: Application) : AndroidViewModel(app) {
        private val repository = MessageHubRepository(app)

        val hasUnseedJobOpportunities: StateFlow<LoadingEvent<Boolean>> = repository.hasUnseenJobOpportunities()
                .stateIn(viewModelScope, SharingStarted.Lazily, LoadingEvent.Loading)
}
