/*
 * Immutable worker record holding names, company code, status, phone, two emails and account type,
 * all as non-null strings.
 */
package com.tornera.kmp.domain.model

data class ThirdPartyWorkerModel(
    val code: String,
    val firstName: String,
    val lastName: String,
    val name: String,
    val companyCode: String,
    val status: String,
    val phone: String,
    val primaryEmail: String,
    val personalEmail: String,
    val accountType: String
)
