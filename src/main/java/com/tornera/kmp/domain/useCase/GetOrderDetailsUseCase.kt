/*
 * Loads an order's details by id through the orders repository, returning the repository's
 * loading-event flow without transforming it.
 */
package com.tornera.kmp.domain.useCase

import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.OrderDetails
import com.tornera.kmp.domain.repository.OrdersRepository
import kotlinx.coroutines.flow.Flow

class GetOrderDetailsUseCase(
    private val repository: OrdersRepository = OrdersRepository(),
) {
    operator fun invoke(orderId: String): Flow<LoadingEvent<OrderDetails>> {
        return repository.getOrderDetails(orderId)
    }
}
