/*
 * Writes the batch job slots query's id variable as a nullable list of strings, but only when its
 * Optional is present.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tornera.GetBatchJobSlotsQuery

object GetBatchJobSlotsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetBatchJobSlotsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // An absent id is left out of the variables entirely.
    if (value.id is Optional.Present) {
      writer.name("id")
      // present() unwraps the Optional before the nullable list adapter writes it.
      // Optional.Present(null) is written as "id": null, and a present list is written as a JSON
      // array of strings.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.id)
    }
  }
}
