/*
 * Adapts an order-details REST flow into domain OrderDetails events, passing Error and Loading
 * events on unchanged and rebuilding only the Success payload.
 */
package com.tornera.kmp.domain.repository

import com.tornera.kmp.data.rest.openApi.dataSource.OrdersOpenApiDataSource
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.OrderDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OrdersRepository(
    private val restDataSource: OrdersOpenApiDataSource = OrdersOpenApiDataSource(),
) {
    fun getOrderDetails(orderId: String): Flow<LoadingEvent<OrderDetails>> =
        restDataSource.getOrderDetails(orderId).map { payload ->
            when (payload) {
                is LoadingEvent.Error, is LoadingEvent.Loading -> payload
                is LoadingEvent.Success -> {
                    LoadingEvent.Success(
                        data = payload.data.run {
                            // A null code becomes an empty string, so an id is always present.
                            OrderDetails(id = code ?: "")
                        }
                    )
                }
            }
        }
}
