/*
 * Writes the two variables of a PostPodsFormMutation as named JSON entries. Each name() call is
 * followed by exactly one value, so the writer keeps its name-then-value order.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.PostPodsFormMutation
import com.apollographql.apollo.tornera.type.adapter.PodsAnswer_InputAdapter

object PostPodsFormMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: PostPodsFormMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("reservationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.reservationID)
    writer.name("moveAnswers")
    // The adapter chain reads from the inside out: PodsAnswer_InputAdapter writes each answer
    // unbuffered, nullable() lets a single element be JSON null, and list() writes the array; the
    // list itself is not wrapped in nullable().
    PodsAnswer_InputAdapter.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.moveAnswers)
  }
}
