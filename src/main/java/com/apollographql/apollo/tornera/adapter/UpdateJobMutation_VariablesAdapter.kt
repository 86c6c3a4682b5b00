/*
 * Writes the update-job mutation's variables into a JSON object the caller has already opened. The
 * only variable, input, is an Optional whose present value may itself be null.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tornera.UpdateJobMutation
import com.apollographql.apollo.tornera.type.adapter.UpdateJobInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateJobMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateJobMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Absent optional input is left out of the variables entirely
    if (value.input is Optional.Present) {
      writer.name("input")
      // present() unwraps the Optional, and nullable() lets a present null be written as a JSON
      // null.
      UpdateJobInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.input)
    }
  }
}
