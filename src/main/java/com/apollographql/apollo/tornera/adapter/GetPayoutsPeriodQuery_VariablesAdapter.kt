/*
 * Writes startDate, the single variable of GetPayoutsPeriodQuery, as a JSON number.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetPayoutsPeriodQuery

/**
 * Writes the variables of GetPayoutsPeriodQuery under the names its document declares.
 */
object GetPayoutsPeriodQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetPayoutsPeriodQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("startDate")
    // startDate goes through IntAdapter as a Kotlin Int, not as a date string, so it is limited to
    // the 32-bit signed range.
    IntAdapter.toJson(writer, customScalarAdapters, value.startDate)
  }
}
