/*
 * Converts the JSON response of ClockInJobSlotMutation to and from Kotlin objects. Data handles
 * the top-level object and passes the clockInJobSlot value to ClockInJobSlot. That adapter is
 * wrapped by obj(), which enters and leaves the nested JSON object, and by nullable(), which turns
 * a JSON null into a null field. ClockInJobSlot reads its single jobSlotID string, and both toJson
 * methods write the same names back.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.ClockInJobSlotMutation

// Response Adapter for ClockInJobSlotMutation
object ClockInJobSlotMutation_ResponseAdapter {
  object ClockInJobSlot : Adapter<ClockInJobSlotMutation.ClockInJobSlot> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClockInJobSlotMutation.ClockInJobSlot {
      var _jobSlotID: String? = null

      // Reads names until selectName returns anything other than 0, the index of jobSlotID in
      // RESPONSE_NAMES. Keys outside that list never assign a value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _jobSlotID = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }

      // jobSlotID is required, so if the object lacked it, missingField throws rather than
      // building a value with a null ID.
      return ClockInJobSlotMutation.ClockInJobSlot(
        jobSlotID = _jobSlotID ?: missingField(reader, "jobSlotID")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClockInJobSlotMutation.ClockInJobSlot) {
      writer.name("jobSlotID")
      StringAdapter.toJson(writer, customScalarAdapters, value.jobSlotID)
    }

    val RESPONSE_NAMES = listOf("jobSlotID")
  }

  object Data : Adapter<ClockInJobSlotMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClockInJobSlotMutation.Data {
      var _clockInJobSlot: ClockInJobSlotMutation.ClockInJobSlot? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike jobSlotID, a null or absent clockInJobSlot is kept as null in Data instead of
          // being rejected.
          0 -> _clockInJobSlot = ClockInJobSlot.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }

      return ClockInJobSlotMutation.Data(
        clockInJobSlot = _clockInJobSlot
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClockInJobSlotMutation.Data) {
      writer.name("clockInJobSlot")
      ClockInJobSlot.obj().nullable().toJson(writer, customScalarAdapters, value.clockInJobSlot)
    }

    val RESPONSE_NAMES = listOf("clockInJobSlot")
  }
}
