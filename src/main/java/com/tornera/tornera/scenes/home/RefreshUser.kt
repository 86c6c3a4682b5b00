package com.tornera.tornera.scenes.home

import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.util.UUID

class RefreshUser (private val userId: UUID) {

    /**
     * Suspends until the getUser dispatch finishes, so callers can sequence work after the
     * refresh.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only TorneraError is caught and logged; the plain Exception thrown when dispatch
        // returns no Deferred escapes to the caller.
        try {
            (ImageUploadManager.reduxWorker.store.dispatch(ActionCreators.getUser(userId)) as? Deferred<*> ?: throw Exception()).await()
        } catch (e: TorneraError) {
            LoggingManager.logMessage(scope.javaClass.toString(), "Error refreshing user", LoggingManager.LogLevel.ERROR)
        }
    }
}
