/*
 * Converts JSON to and from the PayoutFields fragment model. The outer adapter matches each of the
 * four fields by its index in the name list, and sends totalAmount and payoutItems to the
 * TotalAmount and PayoutItem adapters through obj(true). Each of those two adapters reads only
 * __typename itself. It then rewinds the same object and passes it whole to the PriceFields or
 * PayoutItemFields fragment adapter, so one JSON object fills both the wrapper and its fragment.
 * Writing takes the same path in reverse.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PayoutFieldsImpl_ResponseAdapter {
  object PayoutFields: Adapter<com.apollographql.apollo.tornera.fragment.PayoutFields> {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson rely on
     * that. Inserting a name in the middle would shift every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "description",
      "totalAmount",
      "payoutItems"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.PayoutFields {
      var type: String? = null
      var description: String? = null
      var totalAmount: com.apollographql.apollo.tornera.fragment.PayoutFields.TotalAmount? = null
      var payoutItems: List<com.apollographql.apollo.tornera.fragment.PayoutFields.PayoutItem>? = null
      // Each pass reads one known field, and a repeated field overwrites the earlier value. Any
      // result outside 0 to 3 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> totalAmount = TotalAmount.obj(true).fromJson(reader, customScalarAdapters)
          // Every array element goes through the buffered PayoutItem adapter, so an array of two
          // objects gives a list of two PayoutItem values.
          3 -> payoutItems = PayoutItem.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, which is why the nullable locals can be passed to the
      // non-null constructor parameters below. The checks run in field order, so the first absent
      // field is the one reported.
      if (type == null) {
        missingField(reader, "type")
      }
      if (description == null) {
        missingField(reader, "description")
      }
      if (totalAmount == null) {
        missingField(reader, "totalAmount")
      }
      if (payoutItems == null) {
        missingField(reader, "payoutItems")
      }
      return com.apollographql.apollo.tornera.fragment.PayoutFields(
        type = type,
        description = description,
        totalAmount = totalAmount,
        payoutItems = payoutItems
      )
    }

    /**
     * Only names and values are written here; the caller must open and close the surrounding
     * object. Fields always come out in this fixed order, whatever order they were read in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PayoutFields
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.type)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.description)

      writer.name("totalAmount")
      TotalAmount.obj(true).toJson(writer, customScalarAdapters, `value`.totalAmount)

      writer.name("payoutItems")
      PayoutItem.obj(true).list().toJson(writer, customScalarAdapters, `value`.payoutItems)
    }
  }

  object TotalAmount: Adapter<com.apollographql.apollo.tornera.fragment.PayoutFields.TotalAmount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.PayoutFields.TotalAmount {
      var __typename: String? = null
      var priceFields: PriceFields? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding moves the reader back to the start of this object, so the PriceFields adapter
      // reads its fields from the beginning. This depends on PayoutFields reading the object
      // through obj(true), which buffers it.
      reader.rewind()
      priceFields = PriceFieldsImpl_ResponseAdapter.PriceFields.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.PayoutFields.TotalAmount(
        __typename = __typename,
        priceFields = priceFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PayoutFields.TotalAmount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)

      // No name is written before this call, so the fragment's fields go into the same object,
      // right next to __typename.
      PriceFieldsImpl_ResponseAdapter.PriceFields.toJson(writer,
          customScalarAdapters, `value`.priceFields)
    }
  }

  object PayoutItem: Adapter<com.apollographql.apollo.tornera.fragment.PayoutFields.PayoutItem> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.PayoutFields.PayoutItem {
      var __typename: String? = null
      var payoutItemFields: PayoutItemFields? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same rewind as in TotalAmount: PayoutItemFields rereads the whole item object
      // from its first field.
      reader.rewind()
      payoutItemFields = PayoutItemFieldsImpl_ResponseAdapter.PayoutItemFields.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.PayoutFields.PayoutItem(
        __typename = __typename,
        payoutItemFields = payoutItemFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PayoutFields.PayoutItem
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)

      PayoutItemFieldsImpl_ResponseAdapter.PayoutItemFields.toJson(writer,
          customScalarAdapters, `value`.payoutItemFields)
    }
  }
}
