/*
 * Wraps Apollo queries and mutations so that callers get a flow which emits Loading, then a
 * Success or an Error, with the request run on the IO dispatcher. configure must run before any
 * safeCall, because apolloClient is lateinit and reading it earlier throws. Both public overloads
 * build an ApolloCall and pass it to the private extension, which runs the request and maps any
 * failure to a TorneraError.
 */
package com.tornera.bellhopsredux

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.network.okHttpClient
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.networking.TorneraHttpClient
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.bellhopsredux.networking.LoadingEvent.Error
import com.tornera.bellhopsredux.networking.LoadingEvent.Loading
import com.tornera.bellhopsredux.networking.LoadingEvent.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object TorneraApollo {

  lateinit var apolloClient: ApolloClient

  fun configure(baseUrl: String) {
    apolloClient = ApolloClient.Builder()
      .serverUrl(baseUrl)
      .okHttpClient(TorneraHttpClient.instance)
      .build()
  }

  //region api

  fun <D : Query.Data> safeCall(query: Query<D>): Flow<LoadingEvent<D>> {
    return apolloClient.query(query).safeCall()
  }

  fun <D : Mutation.Data> safeCall(mutation: Mutation<D>): Flow<LoadingEvent<D>> {
    return apolloClient.mutation(mutation).safeCall()
  }

  //endregion

  //region ext

  private fun <D : Operation.Data> ApolloCall<D>.safeCall(): Flow<LoadingEvent<D>> {
    return flow {
      emit(Loading)

      // Any exception from execute, from the error conversion, or from the non-null assertion on
      // missing data ends up in the catch block.
      val result = try {
        val networkResponse = execute()
        networkResponse.convertNetworkResponseErrorGql()
        Success(networkResponse.data!!)

      } catch (e: Exception) {
        // Anything that isn't already a TorneraError is reported as a lost connection
        Error(e as? TorneraError ?: TorneraError(TorneraError.Type.noConnection)
          .apply { responseMessage = e.message ?: "" })
      }

      // Exactly one result follows Loading, so a collector sees two emissions per call.
      emit(result)
    }.flowOn(Dispatchers.IO)
  }

  //endregion
}
