/*
 * Converts the availability query's response JSON, a required list of availability objects, to and
 * from typed objects. Each list element is read twice: once for __typename and, after a rewind,
 * again by the AvailabilityFields fragment adapter, which picks out its own fields from the same
 * object. That second pass needs a reader that can go back, so Data wraps the element adapter with
 * obj(true), which buffers each element before it is parsed. toJson writes __typename and then the
 * fragment's fields into one object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetAvailabilityQuery
import com.apollographql.apollo.tornera.fragment.AvailabilityFieldsImpl_ResponseAdapter

object GetAvailabilityQuery_ResponseAdapter {
  object Availability : Adapter<GetAvailabilityQuery.Availability> {
    /**
     * Only __typename is matched here; the fragment's own keys are read by the fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAvailabilityQuery.Availability {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields live in the same object, so read it again from the start.
      reader.rewind()
      // The rewind above needs a buffered reader, so this adapter must be reached through
      // obj(true), as Data does.
      val availabilityFields =
          AvailabilityFieldsImpl_ResponseAdapter.AvailabilityFields.fromJson(reader,
          customScalarAdapters)

      return GetAvailabilityQuery.Availability(
          __typename = __typename ?: missingField(reader, "__typename"), availabilityFields =
          availabilityFields)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAvailabilityQuery.Availability,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for the fragment, because its fields are merged into the same JSON
      // object rather than nested under a key.
      AvailabilityFieldsImpl_ResponseAdapter.AvailabilityFields.toJson(writer,
          customScalarAdapters, value.availabilityFields)
    }
  }

  object Data : Adapter<GetAvailabilityQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("availability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAvailabilityQuery.Data {
      var availability: List<GetAvailabilityQuery.Availability>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so the rewind in Availability.fromJson can re-read it.
          // list() reads the JSON array, and a missing "availability" key makes missingField throw
          // below.
          0 -> availability = Availability.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAvailabilityQuery.Data(
        availability = availability ?: missingField(reader, "availability")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAvailabilityQuery.Data,
    ) {
      writer.name("availability")
      Availability.obj(true).list().toJson(writer, customScalarAdapters,
          value.availability)
    }
  }
}
