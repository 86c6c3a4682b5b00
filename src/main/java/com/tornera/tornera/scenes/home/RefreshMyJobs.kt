/*
 * Asks the shared redux store to reload the user's own jobs and suspends until that request
 * finishes.
 */
package com.tornera.tornera.scenes.home

import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class RefreshMyJobs {

    /**
     * Awaits the getMyJobs dispatch; only TorneraError is logged and swallowed.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // A dispatch result that is not a Deferred throws a plain Exception, which escapes the
        // TorneraError catch below.
        try {
            (ImageUploadManager.reduxWorker.store.dispatch(ActionCreators.getMyJobs()) as? Deferred<*> ?: throw Exception()).await()
        } catch (e: TorneraError) {
            LoggingManager.logMessage(scope.javaClass.toString(), "Error getting my jobs", LoggingManager.LogLevel.ERROR)
        }
    }
}
