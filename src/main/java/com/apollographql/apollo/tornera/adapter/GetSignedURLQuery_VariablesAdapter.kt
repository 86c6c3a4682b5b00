/*
 * Writes GetSignedURLQuery's three variables, reservationID, question and type, as named values
 * onto a writer that is already inside a JSON object, with type encoded by
 * FormType_ResponseAdapter.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetSignedURLQuery
import com.apollographql.apollo.tornera.type.adapter.FormType_ResponseAdapter

object GetSignedURLQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetSignedURLQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("reservationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.reservationID)
    writer.name("question")
    StringAdapter.toJson(writer, customScalarAdapters, value.question)
    writer.name("type")
    FormType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
