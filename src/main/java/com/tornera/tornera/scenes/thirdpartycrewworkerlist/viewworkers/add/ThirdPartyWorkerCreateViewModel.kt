/*
 * The screen writes straight into the three public MutableStateFlows, and state combines them with
 * the private submission status into one ThirdPartyWorkerCreateState that is started eagerly.
 * submitWorker takes a snapshot of the fields, sends it for the current user's account and copies
 * each LoadingEvent the call emits into workerCreationState, from where it reaches the screen
 * through state.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.add.model.CreateThirdPartyWorkerParams
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.add.model.ThirdPartyWorkerCreateState
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.bellhopsredux.TorneraRetrofit
import com.tornera.bellhopsredux.data.model.ThirdPartyWorkerCreationEntity
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.bellhopsredux.networking.TorneraError

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds the new worker's form and posts it to the crew's worker list of the logged-in account.
 */
class ThirdPartyWorkerCreateViewModel : ViewModel() {

    val name = MutableStateFlow("")
    val email = MutableStateFlow("")
    val phone = MutableStateFlow("")
    /**
     * Goes from Idle to Loading and then to Success or Error as submitWorker collects;
     * resetWorkerSubmission is what returns it to Idle.
     */
    private val workerCreationState = MutableStateFlow<SubmitLoadingState<Any>>(SubmitLoadingState.Idle)

    /**
     * The form as typed; a worker can be created once every field is filled in.
     */
    val state: StateFlow<ThirdPartyWorkerCreateState> =
        combine(name, email, phone, workerCreationState) { name, email, phone, workerCreationState ->
            ThirdPartyWorkerCreateState(
                name = name,
                email = email,
                phone = phone,
                workerCreationState = workerCreationState,
                canCreateWorker = name.isNotBlank() && email.isNotBlank() && phone.isNotBlank()
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ThirdPartyWorkerCreateState())

    /**
     * Posts the form; the outcome arrives in [state] as its workerCreationState.
     */
    fun submitWorker() {
        // The fields are read once here, so typing while the request is in flight does not change
        // what is sent.
        val params = CreateThirdPartyWorkerParams(name.value, email.value, phone.value)
        // The account code is the shared ReduxWorker's userId as a string, passed as the first
        // argument of the API call.
        val accountCode = ReduxDataSource(ReduxWorker.sharedInstance!!).userId.toString()
        viewModelScope.launch {
            // Any exception thrown upstream is turned by the catch below into an Error of type
            // noConnection, so the screen sees Error rather than the coroutine failing.
            TorneraRetrofit.safeCall {
                TorneraRetrofit.thirdPartyCrewApi.createThirdPartyCrewWorkerAccount(
                    accountCode,
                    ThirdPartyWorkerCreationEntity(name = params.name, phone = params.phone, email = params.email)
                )
            }.catch { emit(LoadingEvent.Error(TorneraError(TorneraError.Type.noConnection))) } // no answer from the server
                .collect { event ->
                    workerCreationState.value = when (event) {
                        // Each LoadingEvent maps one to one onto a SubmitLoadingState; Success
                        // keeps the response data, held as Any.
                        LoadingEvent.Loading -> SubmitLoadingState.Loading
                        is LoadingEvent.Success -> SubmitLoadingState.Success(event.data)
                        is LoadingEvent.Error -> SubmitLoadingState.Error(event.error)
                    }
                }
        }
    }

    /**
     * Back to idle after an error was shown, so it is not shown again.
     */
    fun resetWorkerSubmission() {
        // Also usable after Success; the fields are left as they are, so the form keeps its text.
        workerCreationState.value = SubmitLoadingState.Idle
    }
}
