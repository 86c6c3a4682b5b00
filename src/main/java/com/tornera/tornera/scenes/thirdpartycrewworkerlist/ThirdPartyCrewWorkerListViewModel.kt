/*
 * Exposes the repository's worker-list stream as a state flow held in the view model's scope, so
 * it outlives configuration changes.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.ThirdPartyWorkerModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ThirdPartyCrewWorkerListViewModel @Inject constructor(
    repository: ThirdPartyCrewWorkerListRepository,
) : ViewModel() {

    /**
     * Lazily starts collecting at the first subscriber and keeps collecting while the scope lives;
     * readers see Loading until the repository emits.
     */
    val workerList: StateFlow<LoadingEvent<List<ThirdPartyWorkerModel>>> =
        repository.getWorkerList().stateIn(viewModelScope, SharingStarted.Lazily, LoadingEvent.Loading)
}
