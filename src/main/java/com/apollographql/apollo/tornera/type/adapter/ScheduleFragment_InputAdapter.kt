/*
 * Serializes one ScheduleFragment into request variables as three named fields. Reading one from a
 * response is refused because the type only travels from client to server.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.ScheduleFragment

/**
 * Writes one weekly availability window.
 */
object ScheduleFragment_InputAdapter : Adapter<ScheduleFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleFragment {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduleFragment
  ) {
    // There is no beginObject or endObject here, so the writer must already be inside an open
    // object, which the caller closes after these names. The output looks like {"start_time": ...,
    // "end_time": ..., "day_of_week": 2}.
    writer.name("start_time")
    StringAdapter.toJson(writer, customScalarAdapters, value.start_time)
    writer.name("end_time")
    StringAdapter.toJson(writer, customScalarAdapters, value.end_time)
    writer.name("day_of_week")
    IntAdapter.toJson(writer, customScalarAdapters, value.day_of_week)
  }
}
