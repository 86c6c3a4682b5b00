/*
 * Loads one order's details through OrdersApi as a Flow of LoadingEvent. It follows the same
 * Loading-then-result steps as safeCall, written out inline, and uses the base class's parseError
 * for a failing status. The api defaults to the one from ApiProvider.instance, and passing another
 * replaces it.
 */
package com.tornera.kmp.data.rest.openApi.dataSource

import com.tornera.kmp.data.rest.openApi.ApiProvider
import com.tornera.kmp.data.rest.openApi.api.OrdersApi
import com.tornera.kmp.data.rest.openApi.model.OrderResponse
import com.tornera.kmp.domain.model.TorneraError
import com.tornera.kmp.domain.model.LoadingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OrdersOpenApiDataSource (
    private val api: OrdersApi = ApiProvider.instance.ordersApi()
) : BaseOpenApiDataSource() {


    fun getOrderDetails(orderId: String): Flow<LoadingEvent<OrderResponse>> = flow {
        emit(LoadingEvent.Loading)
        // The try also covers parseError, so a failure while reading an error body ends as
        // noConnection too.
        val result = try {
            val response = api.ordersGetOrders(orderId)
            if (response.success) {
                LoadingEvent.Success(response.body())
            } else {
                LoadingEvent.Error(parseError(response))
            }
        } catch (e: Throwable) {
            println("🔥 BaseOpenApiDataSource safeCall exception: ${e::class.java.simpleName}")
            println("🔥 Exception message: ${e.message}")
            println("🔥 Exception cause: ${e.cause}")
            println("🔥 Exception stackTrace: ${e.stackTraceToString()}")
            LoadingEvent.Error(TorneraError(TorneraError.Type.noConnection))
        }
        // Emitted outside the try, so an exception thrown by the collector is not turned into an
        // Error event.
        emit(result)
    }.flowOn(Dispatchers.IO)

}
