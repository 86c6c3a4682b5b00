/*
 * Checks dispatch order end to end with the thunk middleware. A thunk dispatches a login success,
 * the reducer applies it before subscribers run, and dispatch returns the thunk's own value.
 */
package com.tornera.bellhopsredux.state

import com.apollographql.apollo.tornera.fragment.AuthFields
import com.apollographql.apollo.tornera.fragment.UserFields
import com.tornera.bellhopsredux.ThunkAction
import com.tornera.bellhopsredux.ThunkMiddleware
import com.tornera.bellhopsredux.actions.ActionLoginSuccess
import com.tornera.bellhopsredux.actions.ActionLogout
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import redux.applyMiddleware
import redux.createStore

class TorneraStoreTest {

    private val userId = UUID.randomUUID()

    /**
     * Built directly with positional arguments; only the JWT and the user id matter to the test.
     */
    private val session = AuthFields(
        "jwt-1",
        AuthFields.User(
            "User",
            UserFields(
                userId.toString(), "Ana", "Ruiz", "5550100", "ana@movers.example", 1600000000, "UTC",
                null, null, null, listOf(), null, null, null, null, null, listOf(), "ACTIVE",
                UserFields.TwilioAccessToken("tw"), null, null
            )
        )
    )

    @Test
    fun thunkRunsThroughMiddlewareThenReducerThenSubscribers() {
        val store = createStore(TorneraReducer(), TorneraState(), applyMiddleware(ThunkMiddleware()))
        var seenUserId: UUID? = null
        val subscription = store.subscribe { seenUserId = store.state.metaState.currentUserId }

        val result = store.dispatch(ThunkAction { _, dispatch -> dispatch.dispatch(ActionLoginSuccess(session)); "thunk result" })

        assertEquals("thunk result", result)
        // The subscriber had already seen the new user id when dispatch returned.
        assertEquals(userId, seenUserId)
        subscription.unsubscribe()
        store.dispatch(ActionLogout())
        assertEquals(null, store.state.metaState.currentUserId)
        // Still the old id: after unsubscribe, the logout reached the state but not the listener.
        assertEquals(userId, seenUserId)
    }
}
