/*
 * Data holder carrying only an optional string id, null by default.
 */
package com.tornera.tornera.scenes.payoutdetails.model

data class Transaction(
    val id: String? = null,
)
