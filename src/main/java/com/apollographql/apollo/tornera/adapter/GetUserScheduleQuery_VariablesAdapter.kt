/*
 * Writes id, the single variable of GetUserScheduleQuery, as a JSON string into the open variables
 * object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetUserScheduleQuery

/**
 * Writes the variables of GetUserScheduleQuery under the names its document declares.
 */
object GetUserScheduleQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetUserScheduleQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name is written first because JsonWriter attaches each value to the name written just
    // before it.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
