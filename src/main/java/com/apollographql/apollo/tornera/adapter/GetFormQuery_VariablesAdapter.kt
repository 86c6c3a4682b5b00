/*
 * Writes the GetFormQuery variables as JSON: reservationID as one string, then jobSlotIDs as a
 * list of strings, in that order, as name and value pairs inside an object the caller has already
 * opened.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.tornera.GetFormQuery

object GetFormQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetFormQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    
    writer.name("reservationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.reservationID)
    writer.name("jobSlotIDs")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.jobSlotIDs)
  }
}
