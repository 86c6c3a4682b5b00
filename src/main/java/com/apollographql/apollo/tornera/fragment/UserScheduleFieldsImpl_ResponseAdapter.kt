/*
 * Reads and writes the UserScheduleFields fragment JSON through three nested adapters.
 * UserScheduleFields reads the optional schedule object through Schedule, which reads the user id
 * and the list of entries through Schedule_fragment. Each fromJson loops over selectName and
 * stores each known key in a local var, then builds the data class once the loop ends. Keys may
 * therefore come in any order, and a repeated key keeps its last value. Only Schedule_fragment
 * insists on its fields, while the outer levels accept absent or null values. toJson writes the
 * same names in a fixed order, with wrappers that match the read side.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UserScheduleFieldsImpl_ResponseAdapter {
  object Schedule : Adapter<com.apollographql.apollo.tornera.fragment.UserScheduleFields.Schedule> {
    /**
     * The index of each name in this list is the case number in fromJson's when. Reordering the
     * list without changing the cases would route values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("user_id", "schedule_fragments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.UserScheduleFields.Schedule {
      var user_id: String? = null
      var schedule_fragments:
          List<com.apollographql.apollo.tornera.fragment.UserScheduleFields.Schedule_fragment?>? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers apply from the inside out: each element is an object that may be null,
          // the elements form a list, and the whole list may be null. So JSON [ {…}, null ] gives
          // a two-element list whose second entry is null, and JSON null gives a null list.
          1 -> schedule_fragments =
              Schedule_fragment.obj().nullable().list().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // There are no missingField checks here because both fields are nullable. An absent key just
      // leaves its field null, so {"user_id":"u1"} gives a Schedule whose schedule_fragments is
      // null.
      return com.apollographql.apollo.tornera.fragment.UserScheduleFields.Schedule(
        user_id,
        schedule_fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.UserScheduleFields.Schedule
    ) {
      writer.name("user_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.user_id)
      writer.name("schedule_fragments")
      Schedule_fragment.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.schedule_fragments)
    }

  }

  object Schedule_fragment :
      Adapter<com.apollographql.apollo.tornera.fragment.UserScheduleFields.Schedule_fragment> {
    val RESPONSE_NAMES: List<String> = listOf("start_time", "end_time", "day_of_week")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.UserScheduleFields.Schedule_fragment {
      var start_time: String? = null
      var end_time: String? = null
      var day_of_week: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> start_time = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> end_time = StringAdapter.fromJson(reader, customScalarAdapters)
          // Only day_of_week is read as an Int. The two time fields stay as raw strings and are
          // not parsed.
          2 -> day_of_week = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required. The first one left null makes missingField stop parsing
      // before the others are checked, so the error names only that field.
      if (start_time == null) {
        missingField(reader, "start_time")
      }
      if (end_time == null) {
        missingField(reader, "end_time")
      }
      if (day_of_week == null) {
        missingField(reader, "day_of_week")
      }
      return com.apollographql.apollo.tornera.fragment.UserScheduleFields.Schedule_fragment(
        start_time,
        end_time,
        day_of_week
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.UserScheduleFields.Schedule_fragment
    ) {
      writer.name("start_time")
      StringAdapter.toJson(writer, customScalarAdapters, value.start_time)
      writer.name("end_time")
      StringAdapter.toJson(writer, customScalarAdapters, value.end_time)
      writer.name("day_of_week")
      IntAdapter.toJson(writer, customScalarAdapters, value.day_of_week)
    }

  }

  object UserScheduleFields : Adapter<com.apollographql.apollo.tornera.fragment.UserScheduleFields> {
    val RESPONSE_NAMES: List<String> = listOf("schedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.UserScheduleFields {
      var schedule: com.apollographql.apollo.tornera.fragment.UserScheduleFields.Schedule? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent schedule key and an explicit JSON null both leave schedule null. nullable()
          // handles the explicit null before obj() would try to open an object.
          0 -> schedule = Schedule.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.tornera.fragment.UserScheduleFields(
        schedule = schedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.UserScheduleFields
    ) {
      writer.name("schedule")
      // The schedule name is always written, with JSON null when value.schedule is null. So a key
      // that was absent when read comes back out as an explicit null.
      Schedule.obj().nullable().toJson(writer, customScalarAdapters,
          value.schedule)
    }
  }
}
