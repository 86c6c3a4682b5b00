/*
 * Gives the domain layer a way to request a Stripe Connect Express account, forwarding each
 * request to a REST data source.
 */
package com.tornera.kmp.domain.repository

import com.tornera.kmp.data.rest.openApi.dataSource.StripeConnectOpenApiDataSource
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.StripeConnectExpressAccountRequest
import com.tornera.kmp.domain.model.StripeConnectExpressAccountResponse
import kotlinx.coroutines.flow.Flow

class StripeConnectRepository(
    private val restDataSource: StripeConnectOpenApiDataSource = StripeConnectOpenApiDataSource(),
) {
    /**
     * The data source's flow is returned as it is, with no mapping, merging or error handling
     * added here.
     */
    fun createExpressAccount(
        request: StripeConnectExpressAccountRequest,
    ): Flow<LoadingEvent<StripeConnectExpressAccountResponse>> =
        restDataSource.createExpressAccount(
            request = request,
        )
}
