/*
 * Gson leaves null fields out by default, so only the fields that are set appear in the JSON.
 */
package com.tornera.tornera.pactsafe.data

import com.google.gson.Gson

/**
 * Extra signer fields sent with an activity; toString gives the JSON PactSafe expects in "cus".
 */
data class PSCustomData(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null
) {
    override fun toString(): String = Gson().toJson(this)
}
