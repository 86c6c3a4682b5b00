/*
 * Fetches the user's marketplace flag through the redux store, copies it into the fragment's view
 * state and view model, then runs an optional completion callback. The fetch and the update are
 * guarded separately, so a failed fetch skips the callback.
 */
package com.tornera.tornera.scenes.home

import com.apollographql.apollo.tornera.fragment.IsMarketplaceFields
import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class SetIsMarketplace (private val completionAction: (() -> Unit)?, private val fragment: HomeFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // On a TorneraError the method returns early, so neither the view state nor
        // completionAction is touched.
        val result = try {
            (ImageUploadManager.reduxWorker.store.dispatch(ActionCreators.getIsMarketplace()) as? Deferred<*>
                ?: throw Exception()).await()
        } catch (e: TorneraError) {
            LoggingManager.logMessage(scope.javaClass.toString(), "Error getting my jobs", LoggingManager.LogLevel.ERROR)
            return
        }
        // A result that is not IsMarketplaceFields leaves both flags untouched, but the completion
        // callback still runs.
        try {
            (result as? IsMarketplaceFields)
                ?.let {
                    fragment.viewState.isUserMarketplace = it.is_market_place
                    fragment.viewModel.isUserMarketplace.value = it.is_market_place
                }
            completionAction?.invoke()
        } catch (e: TorneraError) {
            // Catches a TorneraError raised while applying the flag or running the callback.
            LoggingManager.logMessage(scope.javaClass.toString(), "Error getting my jobs", LoggingManager.LogLevel.ERROR)
        }
    }
}
