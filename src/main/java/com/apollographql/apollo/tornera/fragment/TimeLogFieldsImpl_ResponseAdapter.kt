/*
 * Converts between JSON and the TimeLogFields fragment classes. The TimeLogFields adapter matches
 * each field name against its RESPONSE_NAMES list and passes the value to a scalar, enum or nested
 * adapter. It reaches the two coordinate adapters through obj(true).nullable(). Each coordinate
 * adapter reads __typename, rewinds, then hands the same object to
 * CoordinateFieldsImpl_ResponseAdapter, so both parts come from one flat JSON object. Writing
 * mirrors reading, field by field.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.tornera.type.TimeLogStatus
import com.apollographql.apollo.tornera.type.adapter.TimeLogStatus_ResponseAdapter

object TimeLogFieldsImpl_ResponseAdapter {
  object TimeLogFields : Adapter<com.apollographql.apollo.tornera.fragment.TimeLogFields> {
    /**
     * Each field stays null until its name is seen. Optional fields that are absent end up null in
     * the result, while a missing status goes to missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.TimeLogFields {
      var status: TimeLogStatus? = null
      var start: Int? = null
      var startTimezone: String? = null
      var startCoordinates: com.apollographql.apollo.tornera.fragment.TimeLogFields.StartCoordinates? = null
      var end: Int? = null
      var endTimezone: String? = null
      var endCoordinates: com.apollographql.apollo.tornera.fragment.TimeLogFields.EndCoordinates? = null
      loop@while(true) {
        // selectName gives the position of the current name in RESPONSE_NAMES, so the branch
        // numbers below must follow that list's order. For example, the key endTimezone gives 5
        // and is read as a nullable string. Any result outside 0..6 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = TimeLogStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> startTimezone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads the value as a buffered object, which lets StartCoordinates.fromJson
          // rewind and read it twice. nullable() accepts a JSON null and yields null.
          3 -> startCoordinates = StartCoordinates.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> end = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> endTimezone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> endCoordinates = EndCoordinates.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only status is required. The other six properties are nullable and pass through as they
      // were read.
      return com.apollographql.apollo.tornera.fragment.TimeLogFields(
        status = status ?: missingField(reader, "status"),
        start = start,
        startTimezone = startTimezone,
        startCoordinates = startCoordinates,
        end = end,
        endTimezone = endTimezone,
        endCoordinates = endCoordinates
      )
    }

    /**
     * Writes the seven name/value pairs in RESPONSE_NAMES order but never opens or closes an
     * object, so the caller must already be inside one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.TimeLogFields
    ) {
      writer.name("status")
      TimeLogStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("start")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("startTimezone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startTimezone)
      writer.name("startCoordinates")
      StartCoordinates.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.startCoordinates)
      writer.name("end")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("endTimezone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endTimezone)
      writer.name("endCoordinates")
      EndCoordinates.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.endCoordinates)
    }

    /**
     * A name's index in this list is its branch number in fromJson, so reordering or inserting a
     * name shifts those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "status",
      "start",
      "startTimezone",
      "startCoordinates",
      "end",
      "endTimezone",
      "endCoordinates"
    )
  }

  object StartCoordinates : Adapter<com.apollographql.apollo.tornera.fragment.TimeLogFields.StartCoordinates> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.TimeLogFields.StartCoordinates {
      var __typename: String? = null
      // Stores the value each time selectName returns 0 for __typename, and stops at the first
      // other result. If nothing is stored, missingField is reached below.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Going back to the start of the same object lets the CoordinateFields adapter read its own
      // fields from it, so __typename and those fields share one JSON object.
      reader.rewind()
      val coordinateFields = CoordinateFieldsImpl_ResponseAdapter.CoordinateFields.fromJson(reader, customScalarAdapters)

      return com.apollographql.apollo.tornera.fragment.TimeLogFields.StartCoordinates(
        __typename = __typename ?: missingField(reader, "__typename"),
        coordinateFields = coordinateFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.TimeLogFields.StartCoordinates
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, which is the flat
      // layout that fromJson reads back using rewind.
      CoordinateFieldsImpl_ResponseAdapter.CoordinateFields.toJson(writer, customScalarAdapters, value.coordinateFields)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  object EndCoordinates : Adapter<com.apollographql.apollo.tornera.fragment.TimeLogFields.EndCoordinates> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.TimeLogFields.EndCoordinates {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // This is the same rewind as in StartCoordinates; the two adapters differ only in the class
      // they build.
      reader.rewind()
      val coordinateFields = CoordinateFieldsImpl_ResponseAdapter.CoordinateFields.fromJson(reader, customScalarAdapters)

      return com.apollographql.apollo.tornera.fragment.TimeLogFields.EndCoordinates(
        __typename = __typename ?: missingField(reader, "__typename"),
        coordinateFields = coordinateFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.TimeLogFields.EndCoordinates
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CoordinateFieldsImpl_ResponseAdapter.CoordinateFields.toJson(writer, customScalarAdapters, value.coordinateFields)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
