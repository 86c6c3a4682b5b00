package com.tornera.tornera.workers

import com.apollographql.apollo.tornera.fragment.IsMarketplaceFields
import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.state.user.models.User

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Handles getting data from the redux state.
 */
@Singleton
class ReduxDataSource @Inject constructor(
    private val reduxWorker: ReduxWorkerInterface
) {

    /**
     * Get the third party account type
     */
    fun userThirdPartyType(): Flow<ThirdPartyAccountType?> = user.map {
        // Repeated equal types are suppressed.
        ThirdPartyAccountType.fromUser(it)
    }.distinctUntilChanged()

    /**
     * Get a flow to determine if the current user is a driver, if they exist in the store
     */
    fun isUserDriver(): Flow<Boolean> = user.map {
        // Not deduplicated, so every user change re-emits even if the result is the same.
        TorneraUtils.isDriver(it)
    }

    /**
     * Get a flow to determine if the current user is a admiral, if they exist in the store
     */
    fun isUserAdmiral(): Flow<Boolean> = user.map {
        TorneraUtils.isUserAdmiral(it)
    }

    /**
     * Get a flow to determine if the current user is a carrier, if they exist in the store
     */
    fun isUserCarrier(): Flow<Boolean> = user.map {
        TorneraUtils.userHasAssignPermission(it)
    }

    /**
     * Get a flow of the user.
     */
    val user: Flow<User> get() = state.map{
        // No current user id, or an id with no entry in users, maps to null and is dropped below,
        // so the flow stays silent rather than emitting null.
        val userId = it.torneraState.metaState.currentUserId
        if (userId != null) {
            it.torneraState.userState.users[userId]
        } else {
            null
        }
    }.filterNotNull().distinctUntilChanged()

    /**
     * Get a flow that will only emit when the UUID of the current user changes
     */
    val userIdFlow: Flow<UUID> get() = user.map {
        // Emits only when the id changes, not on other edits to the same user.
        it.id
    }.distinctUntilChanged()

    /**
     * Get the current user from a single state snapshot, or null if there is none
     */
    val userSnapshot: User?
        get() = getStateSnapshot().let { state ->
            state.torneraState.metaState.currentUserId?.run {
                // Null when there is no current user id or the users map has no entry for it.
                state.torneraState.userState.users[this]
            }
        }

    /**
     * Get the 'is_marketplace' flag for the current user
     */
    fun getIsUserMarketplace(): Flow<Boolean> = flow {
        // Waits for the dispatched action's Deferred; this throws IllegalStateException if the
        // store returns no Deferred or it resolves to null.
        val userIsMarketplace = dispatch<IsMarketplaceFields>(ActionCreators.getIsMarketplace())
        // A missing or null is_market_place flag is treated as false.
        emit(userIsMarketplace != null && userIsMarketplace.is_market_place == true)
    }

    /**
     * Get the current users id synchronously
     */
    val userId: UUID? get() = getStateSnapshot().torneraState.metaState.currentUserId

    /**
     * Get the redux state snapshot
     */
    fun getStateSnapshot() = reduxWorker.store.state as AppState

    /**
     * Get the flow based off the redux state
     */
    val state: Flow<AppState> get() = callbackFlow {
        val subscription = reduxWorker.store.subscribe {
            trySend(reduxWorker.store.state as AppState)
        }
        // The current state first, then each change after subscribing.
        trySend(reduxWorker.store.state as AppState)

        // Keeps the flow open until the collector cancels, then unsubscribes so the store does not
        // keep the listener.
        awaitClose {
            subscription.unsubscribe()
        }
    }

    /**
     * Shortcut to dispatch without waiting for the result
     */
    fun asyncDispatch(action: Any) {
        reduxWorker.store.dispatch(action)
    }

    /**
     * Shortcut to dispatch and wait for the result
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> dispatch(action: Any): T {
        return reduxWorker.store.dispatch(action).let { deferredDispatch ->
            if (deferredDispatch is Deferred<*>) {
                val deferred = deferredDispatch as Deferred<T?>
                // A null result also throws, with the same message as a non-Deferred result, so a
                // null success is never returned to the caller.
                deferred.await() ?: throw IllegalStateException("Dispatch result is not a Deferred")
            } else {
                throw IllegalStateException("Dispatch result is not a Deferred")
            }
        }
    }
}
