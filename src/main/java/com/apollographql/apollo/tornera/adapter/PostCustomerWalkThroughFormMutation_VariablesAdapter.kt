package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.PostCustomerWalkThroughFormMutation
import com.apollographql.apollo.tornera.type.adapter.CustomerWalkThroughAnswer_InputAdapter

// @generated
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter")
public object PostCustomerWalkThroughFormMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: PostCustomerWalkThroughFormMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("reservationID")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.reservationID)
    writer.name("moveAnswers")
    CustomerWalkThroughAnswer_InputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, `value`.moveAnswers)
  }
}
