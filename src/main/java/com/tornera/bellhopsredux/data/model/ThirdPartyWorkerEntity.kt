/*
 * Gson-mapped record of one third-party crew worker, as returned by the list endpoint; each
 * SerializedName maps a snake_case JSON key, such as primary_email, onto its camelCase property.
 */
package com.tornera.bellhopsredux.data.model

import com.google.gson.annotations.SerializedName

data class ThirdPartyWorkerEntity(
    @SerializedName("code")
    val code: String,

    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("last_name")
    val lastName: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("company_code")
    val companyCode: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("phone")
    val phone: String,

    @SerializedName("primary_email")
    val primaryEmail: String,

    @SerializedName("personal_email")
    val personalEmail: String,

    @SerializedName("account_type")
    val accountType: String
)
