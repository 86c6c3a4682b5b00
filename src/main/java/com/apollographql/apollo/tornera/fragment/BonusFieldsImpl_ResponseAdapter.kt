/*
 * Converts a BonusFields fragment between JSON and its data class. The outer adapter reads "type"
 * as a string and hands "amount" to the nested Amount adapter wrapped by obj(true). Amount reads
 * only __typename, then rewinds the reader and parses the same object again with the PriceFields
 * adapter, so its result holds both. Writing mirrors this: Amount writes __typename, then
 * PriceFields adds its own fields to the same object.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object BonusFieldsImpl_ResponseAdapter {
  object BonusFields : Adapter<com.apollographql.apollo.tornera.fragment.BonusFields> {
    /**
     * The list positions are the indices that selectName returns, so 0 is type and 1 is amount;
     * the when branches below depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.BonusFields {
      var type: String? = null
      var amount: com.apollographql.apollo.tornera.fragment.BonusFields.Amount? = null
      while(true) {
        // Any result other than 0 or 1 ends the loop, and the required checks run after it.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // The true argument buffers the amount object, which Amount needs so it can rewind and
          // read it a second time.
          1 -> amount = Amount.obj(
          true
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws if a required key never appeared; for example, JSON with only "type"
      // fails on "amount".
      return com.apollographql.apollo.tornera.fragment.BonusFields(
        type = type ?: missingField(reader, "type"),
        amount = amount ?: missingField(reader, "amount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.BonusFields
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("amount")
      Amount.obj(
            true
          ).toJson(writer, customScalarAdapters, value.amount)
    }
  }

  object Amount : Adapter<com.apollographql.apollo.tornera.fragment.BonusFields.Amount> {
    /**
     * Only __typename is selected in the first pass; every other key in the object is skipped
     * here.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.BonusFields.Amount {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the PriceFields fragment
      reader.rewind()
      // After rewind, PriceFields starts again at the beginning of the same object, so keys it
      // shares with the first pass are read twice.
      val priceFields = PriceFieldsImpl_ResponseAdapter.PriceFields.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.tornera.fragment.BonusFields.Amount(
            __typename = __typename ?: missingField(reader, "__typename"),
        priceFields = priceFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.BonusFields.Amount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The obj wrapper in BonusFields has already opened the object, so PriceFields writes its
      // fields beside __typename instead of nesting them.
      PriceFieldsImpl_ResponseAdapter.PriceFields.toJson(writer,
          customScalarAdapters, value.priceFields)
    }
  }
}
