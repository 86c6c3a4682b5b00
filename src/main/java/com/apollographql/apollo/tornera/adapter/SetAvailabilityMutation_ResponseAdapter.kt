/*
 * Parses and writes the response of SetAvailabilityMutation. Data reads the setAvailability array,
 * and SetAvailability handles each element: it reads __typename itself, then hands the same object
 * to the AvailabilityFields fragment adapter. The fragment reads the element again after a rewind,
 * so each element goes through a buffered obj(true) wrapper. toJson follows the same path as
 * fromJson and writes __typename before the fragment's fields.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.SetAvailabilityMutation
import com.apollographql.apollo.tornera.fragment.AvailabilityFieldsImpl_ResponseAdapter

object SetAvailabilityMutation_ResponseAdapter {
  object Data : Adapter<SetAvailabilityMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetAvailabilityMutation.Data {
      var _setAvailability: List<SetAvailabilityMutation.SetAvailability>? = null
      while(true) {
        // selectName gives the index of the matched name in RESPONSE_NAMES, and any other result
        // ends the loop, so 0 is the only field this loop stores.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _setAvailability =
              SetAvailability.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so an absent setAvailability ends parsing with an error
      // instead of building Data.
      val setAvailability = _setAvailability ?: missingField(reader, "setAvailability")
      return SetAvailabilityMutation.Data(
        setAvailability = setAvailability
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetAvailabilityMutation.Data
    ) {
      writer.name("setAvailability")
      SetAvailability.obj(true).list().toJson(writer, customScalarAdapters, value.setAvailability)
    }
  }

  object SetAvailability : Adapter<SetAvailabilityMutation.SetAvailability> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetAvailabilityMutation.SetAvailability {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding sends the reader back to the start of this buffered object, so the fragment
      // adapter sees every field again, including __typename.
      reader.rewind()
      val availabilityFields =
          AvailabilityFieldsImpl_ResponseAdapter.AvailabilityFields.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has parsed, so a missing __typename fails
      // after that read.
      return SetAvailabilityMutation.SetAvailability(
        __typename = __typename ?: missingField(reader, "__typename"),
        availabilityFields = availabilityFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetAvailabilityMutation.SetAvailability
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AvailabilityFieldsImpl_ResponseAdapter.AvailabilityFields.toJson(writer,
          customScalarAdapters, value.availabilityFields)
    }
  }
}
