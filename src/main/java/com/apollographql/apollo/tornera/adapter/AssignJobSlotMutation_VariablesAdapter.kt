/*
 * Writes the mutation's variables as named JSON values, always in the order jobSlotID, input,
 * includeReviewed. The input value goes through its own input adapter, wrapped with obj() so it is
 * written as a nested JSON object rather than as loose fields.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.AssignJobSlotMutation
import com.apollographql.apollo.tornera.type.adapter.AssignUserInput_InputAdapter

public object AssignJobSlotMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: AssignJobSlotMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("jobSlotID")
    StringAdapter.toJson(writer, customScalarAdapters, value.jobSlotID)
    writer.name("input")
    AssignUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("includeReviewed")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeReviewed)
  }
}
