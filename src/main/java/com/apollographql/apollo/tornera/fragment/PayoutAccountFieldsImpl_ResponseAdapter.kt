/*
 * Converts payout account fragment data to and from JSON, handing each enum field to its own type
 * adapter. fromJson collects type and status in any order into nullable locals. It then builds the
 * data class, and missingField throws if either field never appeared. toJson writes type and then
 * status as bare name/value pairs.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.tornera.type.PaymentProvider
import com.apollographql.apollo.tornera.type.PayoutAccountStatus
import com.apollographql.apollo.tornera.type.adapter.PaymentProvider_ResponseAdapter
import com.apollographql.apollo.tornera.type.adapter.PayoutAccountStatus_ResponseAdapter

object PayoutAccountFieldsImpl_ResponseAdapter {
  object PayoutAccountFields : Adapter<com.apollographql.apollo.tornera.fragment.PayoutAccountFields> {
    /**
     * Positions 0 and 1 map to the when branches below, so this order must match them.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.PayoutAccountFields {
      var _type: PaymentProvider? = null
      var _status: PayoutAccountStatus? = null
      // Any selectName result other than 0 or 1 ends the loop. A repeated key overwrites the
      // earlier value.
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = PaymentProvider_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _status = PayoutAccountStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Fields are checked only after the loop exits, so a missing status is reported only once
      // reading has stopped.
      return com.apollographql.apollo.tornera.fragment.PayoutAccountFields(
        type = _type ?: missingField(reader, "type"),
        status = _status ?: missingField(reader, "status")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PayoutAccountFields,
    ) {
      // Like fromJson, this assumes the caller opened the enclosing object, since neither
      // beginObject nor endObject is emitted.
      writer.name("type")
      PaymentProvider_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("status")
      PayoutAccountStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
