/*
 * Runs the real login, background check and logout thunks against a local HTTP server, then checks
 * both the store and the Authorization header the server recorded. After a successful login, later
 * requests must carry the returned JWT. After logout, they must carry no header at all.
 */
package com.tornera.bellhopsredux.actions

import com.sun.net.httpserver.HttpServer
import com.tornera.bellhopsredux.ThunkMiddleware
import com.tornera.bellhopsredux.TorneraApollo
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.TorneraReducer
import com.tornera.bellhopsredux.state.TorneraState
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import redux.applyMiddleware
import redux.createStore

/**
 * Login and logout through the thunks, against a GraphQL endpoint on loopback that accepts one
 * password and records the Authorization header of every request.
 */
class ActionCreatorsSessionTest {

    private val userId = UUID.randomUUID()
    /**
     * One entry per request, null when that request had no Authorization header.
     */
    private val authorizations = mutableListOf<String?>()
    private lateinit var server: HttpServer
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty store.
     */
    private val store = createStore(TorneraReducer(), TorneraState(), applyMiddleware(ThunkMiddleware()))

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back below from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/graphql") { exchange ->
            authorizations.add(exchange.requestHeaders.getFirst("Authorization"))
            val request = exchange.requestBody.readBytes().decodeToString()
            // Matches on the raw request text: a background check query is answered first, a login
            // whose variables hold the right password succeeds, and anything else gets an
            // UNAUTHENTICATED error.
            val body = when {
                "backgroundCheck" in request -> """{"data":{"backgroundCheck":{"value":"clear"}}}"""
                "\"password\":\"right\"" in request -> """{"data":{"authenticate":{"__typename":"AuthSession","jwt":"jwt-1",
                    "user":{"__typename":"User","id":"$userId","firstName":"Ana","lastName":"Ruiz","phone":"5550100",
                    "email":"ana@movers.example","joined":1600000000,"joinedTimezone":"UTC","permissions":[],"skills":[],
                    "status":"ACTIVE","twilioAccessToken":{"token":"tw"}}}}}"""
                else -> """{"data":null,"errors":[{"message":"Wrong password","extensions":{"code":"UNAUTHENTICATED"}}]}"""
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            // Closing the body stream ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Must run before any dispatch so that the thunks reach this server.
        TorneraApollo.configure("http://localhost:${server.address.port}/graphql")
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    /**
     * Dispatching a thunk returns its Deferred, and await rethrows the thunk's failure.
     */
    private fun await(action: Any) = runBlocking { (store.dispatch(action) as Deferred<*>).await() }

    @Test
    fun loginStoresUserAndTokenThatLaterRequestsCarryUntilLogout() {
        await(ActionCreators.login("ana@movers.example", "right"))

        assertEquals(userId, store.state.metaState.currentUserId)
        assertEquals("jwt-1", store.state.userState.users[userId]?.authToken?.key)
        // Called without dispatching; the header it sends must be the token the login stored.
        runBlocking { ActionCreators.backgroundCheck().await() }
        assertEquals("Bearer jwt-1", authorizations.last())

        await(ActionCreators.logout())

        assertNull(store.state.metaState.currentUserId)
        assertTrue(store.state.userState.users.isEmpty())
        runBlocking { ActionCreators.backgroundCheck().await() }
        assertNull(authorizations.last())
    }

    @Test
    fun rejectedLoginFailsAsUnauthenticated() {
        try {
            await(ActionCreators.login("ana@movers.example", "wrong"))
            // fail() throws AssertionError, which the catch below does not take, so a login that
            // succeeds fails the test.
            fail()
        } catch (error: TorneraError) {
            assertEquals(TorneraError.Type.unauthenticated, error.type)
        }
        assertEquals(TorneraError.Type.unauthenticated, store.state.userState.loginError?.type)
        assertNull(store.state.metaState.currentUserId)
    }
}
