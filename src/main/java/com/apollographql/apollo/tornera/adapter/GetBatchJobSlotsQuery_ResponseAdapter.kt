/*
 * Converts the batch job slots query's response JSON to and from typed objects. Data holds a
 * nullable list whose elements may themselves be null, and each element is a slot with one
 * required and three optional string fields. Data.fromJson builds the element adapter by wrapping
 * GetBatchJobSlot in obj(), nullable(), list() and nullable() in turn, so each layer handles one
 * level of the JSON. Only slot_code is enforced with missingField; the other fields are null when
 * absent.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetBatchJobSlotsQuery

object GetBatchJobSlotsQuery_ResponseAdapter {
  object GetBatchJobSlot : Adapter<GetBatchJobSlotsQuery.GetBatchJobSlot> {
    /**
     * selectName returns the position in this list, so the when branches 0 to 3 rely on this exact
     * order. Reordering the list without the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "slot_code",
      "claimed_account_code",
      "start_date_time",
      "start_date_timezone"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBatchJobSlotsQuery.GetBatchJobSlot {
      var slot_code: String? = null
      var claimed_account_code: String? = null
      var start_date_time: String? = null
      var start_date_timezone: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slot_code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> claimed_account_code = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // StringAdapter.nullable() and NullableStringAdapter both accept a JSON null, so
          // start_date_time behaves like the other optional fields.
          2 -> start_date_time = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> start_date_timezone = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Given {"slot_code":"A1","start_date_time":null}, the result has slot_code "A1" and null
      // for the other three fields. Without slot_code, missingField throws.
      return GetBatchJobSlotsQuery.GetBatchJobSlot(
          slot_code = slot_code ?: missingField(reader, "slot_code"), claimed_account_code =
          claimed_account_code, start_date_time = start_date_time, start_date_timezone =
          start_date_timezone)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBatchJobSlotsQuery.GetBatchJobSlot,
    ) {
      writer.name("slot_code")
      StringAdapter.toJson(writer, customScalarAdapters, value.slot_code)
      writer.name("claimed_account_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.claimed_account_code)
      writer.name("start_date_time")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.start_date_time)
      writer.name("start_date_timezone")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.start_date_timezone)
    }
  }

  object Data : Adapter<GetBatchJobSlotsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getBatchJobSlots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBatchJobSlotsQuery.Data {
      var getBatchJobSlots: List<GetBatchJobSlotsQuery.GetBatchJobSlot?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the outside in: a JSON null for the whole value gives null. Otherwise an
          // array is read, and each element may be null or an object, so [null,
          // {"slot_code":"A1"}] yields a two-item list whose first item is null.
          0 -> getBatchJobSlots = GetBatchJobSlot.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetBatchJobSlotsQuery.Data(
        getBatchJobSlots = getBatchJobSlots
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBatchJobSlotsQuery.Data,
    ) {
      writer.name("getBatchJobSlots")
      // Writing uses the same chain, so a null list is written as JSON null and null items stay as
      // null entries in the array.
      GetBatchJobSlot.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.getBatchJobSlots)
    }
  }
}
