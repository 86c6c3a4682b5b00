package com.tornera.tornera.workers

import android.app.Activity

import com.tornera.tornera.redux.state.AppState
import com.tornera.bellhopsredux.ThunkAction

import redux.api.Store

/**
 * Abstraction over the Redux store so callers can swap the worker, as ReviewedJobsWorker does
 * through its reduxWorker property.
 */
interface ReduxWorkerInterface {

    /**
     * The single root store that every dispatch goes through.
     */
    val store: Store<AppState>

    /**
     * This function will dispatch a given action to the ReduxWorker's thunkmiddleware within the root [Store<AppState>]
     * of the attached [ReduxWorker]. If the action is successful [success] will be invoked. Otherwise [failure]
     * will be invoked.
     *
     * @param action [ThunkAction] function to pass to [ThunkMiddleware]
     * @param success Callback action that is invoked if [action] is successful
     * @param failure Callback action is invoked if an error occurs while executing [action]
     */
    fun dispatchAction(activity: Activity?, action: ThunkAction, success: () -> Unit, failure: () -> Unit)
}
