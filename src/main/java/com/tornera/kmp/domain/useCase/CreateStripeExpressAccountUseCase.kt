/*
 * Packs an account code and onboarding options into a StripeConnectExpressAccountRequest and hands
 * it to the Stripe Connect repository, returning that call's loading-event flow.
 */
package com.tornera.kmp.domain.useCase

import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.StripeConnectExpressAccountRequest
import com.tornera.kmp.domain.model.StripeConnectExpressAccountResponse
import com.tornera.kmp.domain.repository.StripeConnectRepository
import kotlinx.coroutines.flow.Flow

class CreateStripeExpressAccountUseCase(
    private val repository: StripeConnectRepository = StripeConnectRepository(),
) {
    /**
     * Only accountCode is required; a caller that omits the rest gets a US individual account with
     * no prefill data, the flag off and the default redirect addresses.
     */
    operator fun invoke(
        accountCode: String,
        refreshUrl: String = "https://www.google.com",
        returnUrl: String = "https://www.google.com",
        country: String = "US",
        businessType: String = "individual",
        prefillData: Map<String, Any> = emptyMap(),
        useBellhopInc: Boolean = false,
    ): Flow<LoadingEvent<StripeConnectExpressAccountResponse>> {
        // The arguments are positional, so they must stay in the request constructor's parameter
        // order; refreshUrl and returnUrl share a type and would swap silently.
        return repository.createExpressAccount(
            StripeConnectExpressAccountRequest(
                accountCode,
                refreshUrl,
                returnUrl,
                country,
                businessType,
                prefillData,
                useBellhopInc,
            ),
        )
    }
}
