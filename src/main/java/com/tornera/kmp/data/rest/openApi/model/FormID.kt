/*
 * Maps each supported form kind to its wire string, which toString returns, so encode and decode
 * convert between enum values and arbitrary input.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.Serializable

@Serializable
enum class FormID(val value: String) {
     CUSTOMER_PRE_MOVE("CUSTOMER_PRE_MOVE"),
     LEAD_PRE_MOVE("LEAD_PRE_MOVE"),
     PEER_REVIEW("PEER_REVIEW"),
     POST_MOVE("POST_MOVE");


     override fun toString(): String = value

     companion object {
          fun encode(data: kotlin.Any?): kotlin.String? = if (data is FormID) data.toString() else null

          /**
           * Converts the provided [data] to a [FormID], matching the instance itself or its value case-insensitively
           */
          fun decode(data: kotlin.Any?): FormID? = data?.let {
               // Lowercasing both sides lets "peer_review" match PEER_REVIEW; null or unmatched
               // input yields null.
               val normalizedData = it.toString().lowercase()
               values().firstOrNull { value ->
                    it == value || normalizedData == value.toString().lowercase()
               }
          }
     }
}
