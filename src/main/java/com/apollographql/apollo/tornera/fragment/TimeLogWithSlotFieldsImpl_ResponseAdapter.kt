/*
 * Converts the TimeLogWithSlotFields fragment between JSON and Kotlin objects, in both directions.
 * The outer adapter reads jobSlotID and the timelog object, and hands timelog to the Timelog
 * adapter through a buffered obj wrapper. Timelog reads __typename, rewinds that buffered object,
 * and lets TimeLogFieldsImpl_ResponseAdapter read the same object again for the embedded fragment.
 * Writing follows the same path, with the fragment's fields written into the same JSON object as
 * __typename.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TimeLogWithSlotFieldsImpl_ResponseAdapter {
  object TimeLogWithSlotFields :
      Adapter<com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFields> {
    val RESPONSE_NAMES: List<String> = listOf("jobSlotID", "timelog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFields {
      var jobSlotID: String? = null
      var timelog: com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFields.Timelog? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> jobSlotID = StringAdapter.fromJson(reader, customScalarAdapters)
          // Passing true buffers the whole timelog object, which the rewind in Timelog.fromJson
          // relies on to read it a second time.
          1 -> timelog = Timelog.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. A null here, whether the key was absent or sent as null, makes
      // missingField stop parsing, so a TimeLogWithSlotFields is never built with a missing field.
      if (jobSlotID == null) {
        missingField(reader, "jobSlotID")
      }
      if (timelog == null) {
        missingField(reader, "timelog")
      }
      return com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFields(jobSlotID, timelog)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFields
    ) {
      writer.name("jobSlotID")
      StringAdapter.toJson(writer, customScalarAdapters, value.jobSlotID)
      writer.name("timelog")
      // This uses the same obj(true) wrapper as fromJson, so the written shape matches what is
      // read back.
      Timelog.obj(true).toJson(writer, customScalarAdapters, value.timelog)
    }

  }

  object Timelog : Adapter<com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFields.Timelog> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFields.Timelog {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val timeLogFields = TimeLogFieldsImpl_ResponseAdapter.TimeLogFields.fromJson(reader,
          customScalarAdapters)

      // This check runs only after the fragment adapter has read the object, so a response without
      // __typename still goes through TimeLogFields parsing before it fails.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFields.Timelog(
        __typename = __typename,
        timeLogFields = timeLogFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFields.Timelog
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call: the fragment's fields go into the same JSON object as
      // __typename, matching the rewind-and-reread in fromJson.
      TimeLogFieldsImpl_ResponseAdapter.TimeLogFields.toJson(writer, customScalarAdapters,
          value.timeLogFields)
    }
  }
}
