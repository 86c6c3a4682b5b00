/*
 * Reads and writes the PayoutItemFields fragment in the same way as the payout adapters. The outer
 * adapter matches type and amount by their index in its name list, and sends amount through the
 * buffered Amount adapter. Amount reads only __typename itself, rewinds the object and lets the
 * PriceFields adapter parse the same fields again, so one JSON object yields both values.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PayoutItemFieldsImpl_ResponseAdapter {
  object PayoutItemFields: Adapter<com.apollographql.apollo.tornera.fragment.PayoutItemFields> {
    /**
     * selectName returns the position in this list, so 0 maps to type and 1 maps to amount.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "amount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.PayoutItemFields {
      var type: String? = null
      var amount: com.apollographql.apollo.tornera.fragment.PayoutItemFields.Amount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the amount object, and the rewind inside Amount.fromJson depends on
          // that buffer.
          1 -> amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. If a response has type but lacks amount, parsing stops at the
      // second check.
      if (type == null) {
        missingField(reader, "type")
      }
      if (amount == null) {
        missingField(reader, "amount")
      }
      return com.apollographql.apollo.tornera.fragment.PayoutItemFields(
        type = type,
        amount = amount
      )
    }

    /**
     * No object braces are written here; the caller opens and closes the object around these two
     * fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PayoutItemFields
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.type)

      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, `value`.amount)
    }
  }

  object Amount: Adapter<com.apollographql.apollo.tornera.fragment.PayoutItemFields.Amount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.PayoutItemFields.Amount {
      var __typename: String? = null
      var priceFields: PriceFields? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the PriceFields adapter would start where the loop stopped instead of
      // at the object's first field.
      reader.rewind()
      priceFields = PriceFieldsImpl_ResponseAdapter.PriceFields.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.PayoutItemFields.Amount(
        __typename = __typename,
        priceFields = priceFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PayoutItemFields.Amount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)

      // PriceFields writes its fields into this same object right after __typename, with no nested
      // name.
      PriceFieldsImpl_ResponseAdapter.PriceFields.toJson(writer,
          customScalarAdapters, `value`.priceFields)
    }
  }
}
