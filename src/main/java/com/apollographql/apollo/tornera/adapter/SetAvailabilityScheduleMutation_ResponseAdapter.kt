/*
 * Parses and writes the response of SetAvailabilityScheduleMutation. Data reads an optional
 * putUserAvailabilitySchedule object. PutUserAvailabilitySchedule reads its __typename, rewinds,
 * and lets the AvailabilityScheduleFields fragment adapter read the same object again. The
 * buffered obj(true) wrapper is what makes that rewind possible. The top-level field here is
 * nullable, so Data is built even when the field is absent.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.SetAvailabilityScheduleMutation
import com.apollographql.apollo.tornera.fragment.AvailabilityScheduleFieldsImpl_ResponseAdapter

object SetAvailabilityScheduleMutation_ResponseAdapter {
  object Data : Adapter<SetAvailabilityScheduleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("putUserAvailabilitySchedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetAvailabilityScheduleMutation.Data {
      // Stays null both when the response has JSON null and when the key never appears, since
      // nothing checks whether it is missing.
      var _putUserAvailabilitySchedule: SetAvailabilityScheduleMutation.PutUserAvailabilitySchedule?
          = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() handles a JSON null before obj(true) is reached, so only an object that is
          // present gets buffered and parsed.
          0 -> _putUserAvailabilitySchedule =
              PutUserAvailabilitySchedule.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetAvailabilityScheduleMutation.Data(
        putUserAvailabilitySchedule = _putUserAvailabilitySchedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetAvailabilityScheduleMutation.Data
    ) {
      writer.name("putUserAvailabilitySchedule")
      // A null value is written as JSON null under the key, not left out.
      PutUserAvailabilitySchedule.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.putUserAvailabilitySchedule)
    }
  }

  object PutUserAvailabilitySchedule : Adapter<SetAvailabilityScheduleMutation.PutUserAvailabilitySchedule> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetAvailabilityScheduleMutation.PutUserAvailabilitySchedule {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the buffered object. Without it, the fragment adapter
      // would start after the fields this loop has already consumed.
      reader.rewind()
      val availabilityScheduleFields =
          AvailabilityScheduleFieldsImpl_ResponseAdapter.AvailabilityScheduleFields.fromJson(reader,
          customScalarAdapters)
      // __typename is required: if it never appeared, missingField stops the parse with an error
      // even though the fragment read succeeded.
      return SetAvailabilityScheduleMutation.PutUserAvailabilitySchedule(
        __typename = __typename ?: missingField(reader, "__typename"),
        availabilityScheduleFields = availabilityScheduleFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetAvailabilityScheduleMutation.PutUserAvailabilitySchedule
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AvailabilityScheduleFieldsImpl_ResponseAdapter.AvailabilityScheduleFields.toJson(writer,
          customScalarAdapters, value.availabilityScheduleFields)
    }
  }
}
