/*
 * Converts PayoutPeriodListFields to and from JSON. The outer adapter reads each key into a
 * nullable local, checks that every one was found, and only then builds the data class. The
 * totalAmount value goes to the nested TotalAmount adapter. That adapter reads __typename,
 * rewinds, and hands the same JSON object to the PriceFields adapter, so it depends on a reader
 * that can be rewound. toJson writes the fields back in the same order as RESPONSE_NAMES.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PayoutPeriodListFieldsImpl_ResponseAdapter {
  object PayoutPeriodListFields :
      Adapter<com.apollographql.apollo.tornera.fragment.PayoutPeriodListFields> {
    /**
     * selectName returns the position of the matched name in this list, and the when branches in
     * fromJson map positions 0 to 5 to fields, so any reordering here needs the same change there.
     */
    val RESPONSE_NAMES: List<String> = listOf("start", "end", "dateToProcessTimestamp",
        "totalAmount", "totalMinutes", "totalJobs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.PayoutPeriodListFields {
      // All six locals start as null so that the checks after the loop can tell which keys never
      // appeared.
      var start: Int? = null
      var end: Int? = null
      var dateToProcessTimestamp: Int? = null
      var totalAmount: com.apollographql.apollo.tornera.fragment.PayoutPeriodListFields.TotalAmount? = null
      var totalMinutes: Int? = null
      var totalJobs: Int? = null
      // Keys may arrive in any order; a key that appears twice is assigned twice and the later
      // value wins.
      while(true) {
        // For example, the key "end" gives index 1 and sets end; any result outside 0..5 ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> start = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> end = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> dateToProcessTimestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          // Built with `TotalAmount.obj(true)`, which is passed to the nested object adapter and
          // is needed because TotalAmount.fromJson rewinds its reader.
          3 -> totalAmount = TotalAmount.obj(true).fromJson(reader, customScalarAdapters)
          4 -> totalMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> totalJobs = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField must never return, because the constructor call below passes these locals as
      // non-null Int. For JSON lacking only "totalJobs", the first five checks pass and the sixth
      // raises.
      if (start == null) missingField(reader, "start")
      if (end == null) missingField(reader, "end")
      if (dateToProcessTimestamp == null) missingField(reader,
          "dateToProcessTimestamp")
      if (totalAmount == null) missingField(reader, "totalAmount")
      if (totalMinutes == null) missingField(reader, "totalMinutes")
      if (totalJobs == null) missingField(reader, "totalJobs")
      return com.apollographql.apollo.tornera.fragment.PayoutPeriodListFields(
          start = start,
          end = end,
          dateToProcessTimestamp = dateToProcessTimestamp,
          totalAmount = totalAmount,
          totalMinutes = totalMinutes,
          totalJobs = totalJobs
      )
    }

    /**
     * Writes only names and values and does not open or close the enclosing JSON object, so the
     * caller must do that.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.PayoutPeriodListFields
    ) {
      writer.name("start")
      IntAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("end")
      IntAdapter.toJson(writer, customScalarAdapters, value.end)

      writer.name("dateToProcessTimestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.dateToProcessTimestamp)

      writer.name("totalAmount")
      // Uses the same `TotalAmount.obj(true)` setting as fromJson, so output can be read back by
      // the same adapter.
      TotalAmount.obj(true).toJson(writer, customScalarAdapters, value.totalAmount)

      writer.name("totalMinutes")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalMinutes)

      writer.name("totalJobs")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalJobs)
    }
  }

  object TotalAmount :
      Adapter<com.apollographql.apollo.tornera.fragment.PayoutPeriodListFields.TotalAmount> {
    /**
     * Only __typename is selected in this first pass; the PriceFields keys are read in the second
     * pass after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.PayoutPeriodListFields.TotalAmount {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object, so start over
      reader.rewind()
      // PriceFields reads the whole object again from its first key, so its fields may sit before
      // or after __typename in the JSON.
      val priceFields = PriceFieldsImpl_ResponseAdapter.PriceFields.fromJson(reader,
          customScalarAdapters)
      // This check comes after the PriceFields pass, so that pass finishes or fails before a
      // missing __typename is reported.
      if (__typename == null) missingField(reader, "__typename")
      return com.apollographql.apollo.tornera.fragment.PayoutPeriodListFields.TotalAmount(
          __typename = __typename,
          priceFields = priceFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.PayoutPeriodListFields.TotalAmount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object as __typename, not under a key of
      // their own, matching how fromJson reads them from one flat object.
      PriceFieldsImpl_ResponseAdapter.PriceFields.toJson(writer, customScalarAdapters,
          value.priceFields)
    }
  }
}
