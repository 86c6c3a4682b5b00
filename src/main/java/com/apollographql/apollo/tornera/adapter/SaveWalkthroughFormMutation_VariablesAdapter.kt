/*
 * Writes the variables of a SaveWalkthroughFormMutation as two named JSON entries: jobID as a
 * string, and answers as a list whose elements FormAnswer_InputAdapter writes.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.SaveWalkthroughFormMutation
import com.apollographql.apollo.tornera.type.adapter.FormAnswer_InputAdapter

object SaveWalkthroughFormMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: SaveWalkthroughFormMutation,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("jobID")
    StringAdapter.toJson(writer, customScalarAdapters, value.jobID)

    writer.name("answers")
    // obj() writes each answer as its own JSON object and list() wraps them in an array, so an
    // empty answers list is written as [].
    FormAnswer_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.answers)
  }
}
