package com.tornera.kmp.domain.model

/************************************
"businessType" identifies the type of business associated with an account.
It defaults to "individual", which means the account represents a person or sole proprietorship.
Few other options -

"company" -> A corporation or other formal business structure.
"non_profit" -> A not for profit company.
"government_entity" -> Governmental agency.
*************************************/

data class StripeConnectExpressAccountRequest(
    val accountCode: String,
    val refreshUrl: String = "https://www.google.com",
    val returnUrl: String = "https://www.google.com",
    val country: String = "US",
    val businessType: String = "individual",
    val prefillData: Map<String, Any> = mapOf(),
    val useBellhopInc: Boolean = false
)
