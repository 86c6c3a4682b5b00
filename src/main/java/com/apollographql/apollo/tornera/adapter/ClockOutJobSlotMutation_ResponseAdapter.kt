/*
 * Reads and writes the JSON response of ClockOutJobSlotMutation. Data.fromJson scans the top-level
 * object for clockOutJobSlot and delegates it to ClockOutJobSlot through obj(), which handles the
 * nested object's braces, and nullable(), which maps JSON null to null. ClockOutJobSlot pulls out
 * the one jobSlotID string, and toJson reverses the path with the same field names.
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
import com.apollographql.apollo.tornera.ClockOutJobSlotMutation

// Response Adapter for ClockOutJobSlotMutation
object ClockOutJobSlotMutation_ResponseAdapter {
  object ClockOutJobSlot : Adapter<ClockOutJobSlotMutation.ClockOutJobSlot> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClockOutJobSlotMutation.ClockOutJobSlot {
      var _jobSlotID: String? = null

      // The loop stops on the first selectName result other than 0, which is jobSlotID's position
      // in RESPONSE_NAMES. Other keys leave _jobSlotID untouched.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _jobSlotID = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }

      // If jobSlotID never appeared, missingField throws, so a ClockOutJobSlot always carries an
      // ID.
      return ClockOutJobSlotMutation.ClockOutJobSlot(
        jobSlotID = _jobSlotID ?: missingField(reader, "jobSlotID")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClockOutJobSlotMutation.ClockOutJobSlot) {
      writer.name("jobSlotID")
      StringAdapter.toJson(writer, customScalarAdapters, value.jobSlotID)
    }

    val RESPONSE_NAMES = listOf("jobSlotID")
  }

  object Data : Adapter<ClockOutJobSlotMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClockOutJobSlotMutation.Data {
      var _clockOutJobSlot: ClockOutJobSlotMutation.ClockOutJobSlot? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing clockOutJobSlot stays null in Data and does not throw.
          0 -> _clockOutJobSlot = ClockOutJobSlot.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }

      return ClockOutJobSlotMutation.Data(
        clockOutJobSlot = _clockOutJobSlot
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClockOutJobSlotMutation.Data) {
      writer.name("clockOutJobSlot")
      ClockOutJobSlot.obj().nullable().toJson(writer, customScalarAdapters, value.clockOutJobSlot)
    }

    val RESPONSE_NAMES = listOf("clockOutJobSlot")
  }
}
