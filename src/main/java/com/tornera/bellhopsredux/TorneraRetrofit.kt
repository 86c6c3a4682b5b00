/*
 * Builds a Retrofit instance on the shared HTTP client with Gson conversion, and turns suspend
 * Retrofit calls into flows of Loading followed by Success or Error. configure must run before
 * thirdPartyCrewApi is first read or safeCall is used, because retrofit is lateinit. The API proxy
 * is created lazily and keeps the first Retrofit instance, even if configure runs again.
 */
package com.tornera.bellhopsredux

import com.tornera.bellhopsredux.data.api.ThirdPartyCrewApi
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
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TorneraRetrofit {

  private lateinit var retrofit: Retrofit

  fun configure(baseUrl: String) {
    retrofit = Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(TorneraHttpClient.instance)
      .addConverterFactory(GsonConverterFactory.create())
      .build()
  }

  //region api

  val thirdPartyCrewApi: ThirdPartyCrewApi by lazy { retrofit.create(ThirdPartyCrewApi::class.java) }

  fun <T> safeCall(call: suspend () -> Response<T>): Flow<LoadingEvent<T>> {
    return flow {
      emit(Loading)

      // Exceptions thrown by call() are not caught here and reach the collector.
      val networkResponse = call()

      val result = if (networkResponse.isSuccessful)
        Success(networkResponse.body()!!)
      else
        Error(networkResponse.parseError())

      emit(result)
    }.flowOn(Dispatchers.IO)
  }

  private fun <T> Response<T>.parseError(): TorneraError {
    // Only 401 and 500 get their own types. A 404, for example, maps to unknown, with responseCode
    // "404" and the HTTP status message.
    val error = when (code()) {
      401 -> TorneraError(TorneraError.Type.unauthenticated)
      500 -> TorneraError(TorneraError.Type.unreachable)
      else -> TorneraError(TorneraError.Type.unknown)
    }
    error.responseCode = code().toString()
    error.responseMessage = message()
    return error
  }

  //endregion
}
