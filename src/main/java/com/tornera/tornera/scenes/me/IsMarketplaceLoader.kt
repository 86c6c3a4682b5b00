/*
 * Fetches whether the current user is a marketplace user by dispatching a redux action and
 * awaiting the Deferred it returns. It then writes the flag into the fragment's view state and
 * runs the optional completion callback. Because invoke is a suspend function, it must be called
 * from a coroutine.
 */
package com.tornera.tornera.scenes.me

import com.apollographql.apollo.tornera.fragment.IsMarketplaceFields
import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.bellhopsredux.actions.ActionCreators

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class IsMarketplaceLoader(
    private val completionAction: (() -> Unit)?,
    private val fragment: MeFragment
) {

    /**
     * Any failure, including the exception thrown when dispatch yields no Deferred, is logged.
     * completionAction runs only on success.
     */
    suspend operator fun invoke(scope: CoroutineScope)  {
        try {
            val job = (ImageUploadManager.reduxWorker.store.dispatch(ActionCreators.getIsMarketplace()) as? Deferred<*>)
            if (job != null) {
                job.await()
                val fields = job.await()
                // A result of any other type leaves isUserMarketplace unchanged, yet
                // completionAction still runs.
                if(fields is IsMarketplaceFields) fragment.viewState.isUserMarketplace = fields.is_market_place
                completionAction?.invoke()
            } else throw java.lang.Exception()
        } catch (e: Exception) {
            LoggingManager.logMessage(scope::class.java.toString(), "Error getting isMarketplace", LoggingManager.LogLevel.ERROR)
        }
    }

}
