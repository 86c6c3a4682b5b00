package com.tornera.kmp.data.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One worker of a third-party crew as the core REST API returns it.
 */
@Serializable
data class ThirdPartyWorkerEntity(
    @SerialName("code")
    val code: String,
    @SerialName("first_name")
    val firstName: String,
    @SerialName("last_name")
    val lastName: String,
    @SerialName("name")
    val name: String,
    @SerialName("company_code")
    val companyCode: String,
    @SerialName("status")
    val status: String,
    @SerialName("phone")
    val phone: String,
    @SerialName("primary_email")
    val primaryEmail: String,
    @SerialName("personal_email")
    val personalEmail: String,
    @SerialName("account_type")
    val accountType: String
)
