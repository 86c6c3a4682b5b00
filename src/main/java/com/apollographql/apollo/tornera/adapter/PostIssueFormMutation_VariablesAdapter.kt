package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.PostIssueFormMutation
import com.apollographql.apollo.tornera.type.adapter.IssueAnswer_InputAdapter

// @generated
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter")
public object PostIssueFormMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: PostIssueFormMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("reservationID")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.reservationID)
    writer.name("moveAnswers")
    IssueAnswer_InputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, `value`.moveAnswers)
  }
}
