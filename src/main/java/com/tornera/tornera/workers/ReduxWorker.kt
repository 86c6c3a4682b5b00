package com.tornera.tornera.workers

import android.app.Activity

import com.tornera.tornera.MainActivity
import com.tornera.tornera.PersistenceMiddleware
import com.tornera.tornera.redux.state.AppReducer
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.redux.state.AppStore
import com.tornera.tornera.utils.LoggingManager
import com.tornera.bellhopsredux.ThunkAction
import com.tornera.bellhopsredux.ThunkMiddleware
import com.tornera.bellhopsredux.networking.TorneraError

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import redux.applyMiddleware
import redux.api.Store

/**
 * ReduxWorker.kt
 * Tornera Mobile
 *
 * Central hub for performing redux operations.
 */
class ReduxWorker private constructor(/**
 * The file location for our object that conforms to [Serializable] and needs to be saved
 */
var storageFile: File) : ReduxWorkerInterface {

    /**
     * The underlying redux store for the [ReduxWorker] instance
     */
    private val mainStore: Store<AppState>

    /**
     * Stays null when there is no file, reading fails, or the file holds something other than an
     * AppState, so the store starts from a fresh AppState().
     */
    init {
        var appState: AppState? = null

        // If we have a file attempt to read the AppState from disk
        if (storageFile.exists()) {
            try {
                val fileInputStream = FileInputStream(storageFile)
                val bufferedInputStream = BufferedInputStream(fileInputStream)
                val objectInputStream = ObjectInputStream(bufferedInputStream)

                // Any failure here, such as a missing class or a corrupt stream, is caught below
                // and only logged, so a bad file never stops startup.
                val restoredObject = objectInputStream.readObject()

                if (restoredObject is AppState) appState = restoredObject

                // These closes are skipped when readObject throws, leaving the streams open.
                fileInputStream.close()
                bufferedInputStream.close()
                objectInputStream.close()
            } catch (exception: Exception) {
                LoggingManager.logMessage("ReduxWorker", "ERROR LOADING STATE FROM FILE: $exception", LoggingManager.LogLevel.ERROR)
            }
        }

        // Middleware runs in the order listed: ThunkMiddleware sees each action before
        // PersistenceMiddleware.
        mainStore = applyMiddleware<AppState>(
            ThunkMiddleware(),
            PersistenceMiddleware()
        )
        .enhance(AppStore.Creator())
        .create(AppReducer(), appState ?: AppState())
    }

    /**
     * Static methods for [ReduxWorker]
     */
    companion object Static {
        /** Shared instance for the ReduxWorker */
        var sharedInstance: ReduxWorker? = null

        /** Configures the sharedInstance
         * @param storageFile [File] where the root state will be saved
         * */
        fun configure(storageFile: File) {
            // Replaces any earlier instance and reloads state from storageFile; callers holding
            // the old instance keep its store.
            sharedInstance = ReduxWorker(storageFile)
        }

        /**
         * Return the current users auth token
         */
        val authToken: String
            get() {
                // Throws if configure has not been called yet.
                val torneraState = sharedInstance!!.store.getState().torneraState
                // Empty string when there is no current user, the user is unknown, or the user has
                // no token.
                return torneraState.userState.users[torneraState.metaState.currentUserId]?.authToken?.key ?: ""
            }
    }

    /**
     * Returns the main store instance for [ReduxWorker]
     * @return represents the main root store of the [ReduxWorker]
     */
    override val store: Store<AppState>
        get() = mainStore

    /**
     * This function will dispatch a given action to the ReduxWorker's thunkmiddleware within the root [Store<AppState>]
     * of the attached [ReduxWorker]. If the action is successful [success] will be invoked. Otherwise [failure]
     * will be invoked.
     *
     * @param action [ThunkAction] function to pass to [ThunkMiddleware]
     * @param success Callback action that is invoked if [action] is successful
     * @param failure Callback action is invoked if an error occurs while executing [action]
     */
    override fun dispatchAction(activity: Activity?, action: ThunkAction, success: () -> Unit, failure: () -> Unit) {
        (activity as MainActivity?)?.scope?.apply {
            // With no MainActivity or no scope, neither callback runs; with an inactive scope only
            // failure runs.
            if (isActive) {
                launch {
                    try {
                        // The thunk is expected to hand back a Deferred to wait on
                        val result = mainStore.dispatch(action)
                        // A dispatch that returns anything other than a Deferred throws a plain
                        // Exception, which is handled by the catch below.
                        if (result is Deferred<*>) {
                            result.await()
                        } else {
                            throw Exception()
                        }
                        // Throws if the scope was cancelled while awaiting, so success never runs
                        // after cancellation.
                        ensureActive()
                        success.invoke()
                    } catch (e: Exception) {
                        // A cancelled scope also suppresses the failure callback.
                        ensureActive()
                        failure.invoke()
                    }
                }
            } else {
                failure.invoke()
            }
        }
    }
}
