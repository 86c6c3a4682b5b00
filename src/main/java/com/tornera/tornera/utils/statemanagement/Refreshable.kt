package com.tornera.tornera.utils.statemanagement

import kotlinx.coroutines.flow.Flow

/**
 * A base interface for all models that provide a flow of data that can periodically refresh.
 *
 * This is a common interface that will be used by any UI element to subscribe to data changes and
 * cause data fetching.
 */
interface Refreshable<T> {
    /** A flow of fetched data state. */
    fun getFlow(): Flow<RefreshLoadingState<T>>

    /** Reset the data in this flow and fetch new data. */
    fun refresh()

    /**
     * It returns data once and terminates. This method is suspendable until it returns a result.
     */
    suspend fun awaitRefresh(): T
}
