/*
 * Holds a single market code string, read by Gson from the JSON field named marketCode.
 */
package com.tornera.tornera.utils

import com.google.gson.annotations.SerializedName

data class MarketCode(
        @SerializedName("marketCode")
        val marketCode: String
)
