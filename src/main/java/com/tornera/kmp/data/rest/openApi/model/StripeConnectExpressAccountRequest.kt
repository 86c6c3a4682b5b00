package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *
 * @param accountCode Account code
 * @param refreshUrl Override the default refresh URL of https://www.google.com
 * @param returnUrl Override the default return URL of https://www.google.com
 * @param country Two character country tag of the account. Defaults to US if not set.
 * @param businessType The business type of the account. Defaults to individual if not set.
 * @param prefillData Prefill data to pass through to Stripe
 * @param useBellhopInc Defaults to false if not set.
 */
@Serializable
data class StripeConnectExpressAccountRequest(

    @SerialName(value = "account_code")
    val accountCode: String,

    @SerialName(value = "refresh_url")
    val refreshUrl: String? = "https://www.google.com",

    @SerialName(value = "return_url")
    val returnUrl: String? = "https://www.google.com",

    @SerialName(value = "country")
    val country: String? = "US",

    @SerialName(value = "business_type")
    val businessType: BusinessType? = BusinessType.individual,

    @SerialName(value = "prefill_data")
    val prefillData: String? = null,

    @SerialName(value = "use_bellhop_inc")
    val useBellhopInc: Boolean? = false

) {

    /**
     * The business type of the account. Defaults to individual if not set.
     *
     * Values: individual,company
     */
    @Serializable
    enum class BusinessType(val value: String) {

        @SerialName(value = "individual") individual("individual"),
        /**
         * An unknown business_type string in incoming JSON fails decoding rather than mapping to
         * null, since only these two names are declared.
         */
        @SerialName(value = "company") company("company");
    }
}
