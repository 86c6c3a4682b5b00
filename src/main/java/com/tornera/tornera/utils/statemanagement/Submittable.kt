package com.tornera.tornera.utils.statemanagement

import kotlinx.coroutines.flow.StateFlow

/**
 * A base interface for all models that submit a one-shot action, such as a form or a load, on
 * demand.
 */
interface Submittable<out T> {
    /** A flow of the submission state. */
    val flow: StateFlow<SubmitLoadingState<T>>

    /** Submit again with the latest params. */
    fun submit()

    /**
     * Submits and suspends until a result settles; returns its data or throws its error.
     */
    suspend fun awaitSubmission(): T
}
