package com.tornera.kmp.data.rest.request

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("v1/accounts/thirdpartycrews")
class ThirdPartyCrews {
    /**
     * The accountCode property fills the {accountCode} segment, and the parent property prefixes
     * the path with v1/accounts/thirdpartycrews.
     */
    @Serializable
    @Resource("{accountCode}")
    class AccountCode(
        val accountCode: String,
        val parent: ThirdPartyCrews = ThirdPartyCrews(),
    ) {
        /**
         * Resolves to v1/accounts/thirdpartycrews/{accountCode}/workers; limit and status are not
         * in the path template, so they are sent as query parameters, defaulting to 50 and Active.
         */
        @Serializable
        @Resource("workers")
        class Workers(
            val parent: AccountCode,
            val limit: Int = 50,
            val status: String = "Active",
        )
    }
}
