/*
 * Builds Submittable values for view models by passing params, scope, sharing policy, initial
 * state and a factory of loading-event flows to SubmittableImpl. The two ViewModel extensions
 * default the scope to viewModelScope, and they start submitting on their own only when
 * submitOnInit is true. The standalone builder always auto-submits, shares lazily and starts Idle.
 */
package com.tornera.tornera.utils.statemanagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tornera.bellhopsredux.networking.LoadingEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf

/**
 * submitOnInit reaches SubmittableImpl as autoSubmit, and retainLoadingValue is left at
 * SubmittableImpl's default.
 */
fun <P, T> ViewModel.submittable(
    params: Flow<P>,
    scope: CoroutineScope = viewModelScope,
    started: SharingStarted = SharingStarted.Lazily,
    submitOnInit: Boolean = false,
    initialValue: SubmitLoadingState<T> = SubmitLoadingState.Idle,
    createSubmitEvents: (P) -> Flow<LoadingEvent<T>>
): Submittable<T> =
    SubmittableImpl(
        params = params,
        scope = scope,
        started = started,
        autoSubmit = submitOnInit,
        initialValue = initialValue,
        createSubmitEvents = createSubmitEvents
    )

/**
 * This form is for submissions with no inputs. params is a one-element flow of Unit, and the
 * wrapper lambda drops that Unit before calling createSubmitEvents.
 */
fun <T> ViewModel.submittable(
    scope: CoroutineScope = viewModelScope,
    started: SharingStarted = SharingStarted.Lazily,
    submitOnInit: Boolean = false,
    initialValue: SubmitLoadingState<T> = SubmitLoadingState.Idle,
    createSubmitEvents: () -> Flow<LoadingEvent<T>>
): Submittable<T> =
    SubmittableImpl(
        params = flowOf(Unit),
        scope = scope,
        started = started,
        autoSubmit = submitOnInit,
        initialValue = initialValue,
        createSubmitEvents = { createSubmitEvents() }
    )

/**
 * Form for a submission that follows its params: it submits at once and again for each new params
 * value. retainLoadingValue keeps the last Success showing while a new submission loads.
 */
fun <P, T> submittable(
    viewModel: ViewModel,
    params: Flow<P>,
    useCase: (P) -> Flow<LoadingEvent<T>>,
    retainLoadingValue: Boolean = false
): Submittable<T> =
    SubmittableImpl(
        params = params,
        scope = viewModel.viewModelScope,
        started = SharingStarted.Lazily,
        autoSubmit = true,
        initialValue = SubmitLoadingState.Idle,
        createSubmitEvents = useCase,
        retainLoadingValue = retainLoadingValue
    )
