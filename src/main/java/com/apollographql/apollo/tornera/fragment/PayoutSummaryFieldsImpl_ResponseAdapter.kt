/*
 * Converts PayoutSummaryFields to and from JSON. The summary adapter reads the payoutItems array
 * and decodes each element through the PayoutItem adapter, wrapped by obj(true) and list(). Each
 * PayoutItem reads __typename, rewinds, and reads the same object again through the
 * PayoutItemFields adapter, so the two sets of keys share one flat JSON object. toJson mirrors
 * this, writing __typename followed by the fragment's fields for each item.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PayoutSummaryFieldsImpl_ResponseAdapter {
  object PayoutItem :
      Adapter<com.apollographql.apollo.tornera.fragment.PayoutSummaryFields.PayoutItem> {
    /**
     * Only __typename is selected in the first pass; every other key is left for the
     * PayoutItemFields pass after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.PayoutSummaryFields.PayoutItem {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object, so start over
      reader.rewind()
      // Reads from the start of the object again, so the order of its keys relative to __typename
      // does not matter.
      val payoutItemFields = PayoutItemFieldsImpl_ResponseAdapter.PayoutItemFields.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.apollographql.apollo.tornera.fragment.PayoutSummaryFields.PayoutItem(
          __typename = __typename,
          payoutItemFields = payoutItemFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.PayoutSummaryFields.PayoutItem
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No key is written for the fragment; its fields go into the item's own object alongside
      // __typename.
      PayoutItemFieldsImpl_ResponseAdapter.PayoutItemFields.toJson(writer, customScalarAdapters,
          value.payoutItemFields)
    }
  }

  object PayoutSummaryFields :
      Adapter<com.apollographql.apollo.tornera.fragment.PayoutSummaryFields> {
    val RESPONSE_NAMES: List<String> = listOf("payoutItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.PayoutSummaryFields {
      var payoutItems: List<com.apollographql.apollo.tornera.fragment.PayoutSummaryFields.PayoutItem>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is read by `PayoutItem.obj(true)`, because PayoutItem.fromJson rewinds
          // its reader; an empty JSON array gives an empty list.
          0 -> payoutItems =
              PayoutItem.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A present but empty array passes this check; only an absent payoutItems key raises
      // missingField.
      if (payoutItems == null) missingField(reader, "payoutItems")
      return com.apollographql.apollo.tornera.fragment.PayoutSummaryFields(
          payoutItems = payoutItems
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.PayoutSummaryFields
    ) {
      writer.name("payoutItems")
      // Writes a JSON array with one object per item, in list order, so an empty list gives an
      // empty array.
      PayoutItem.obj(true).list().toJson(writer, customScalarAdapters,
          value.payoutItems)
    }
  }
}
