package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.PostJobReviewAnswersMutation
import com.apollographql.apollo.tornera.type.adapter.JobReviewAnswerPage_InputAdapter

// @generated
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter")
public object PostJobReviewAnswersMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: PostJobReviewAnswersMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("reservationID")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.reservationID)
    writer.name("jobSlotIDs")
    StringAdapter.list().toJson(writer, customScalarAdapters, `value`.jobSlotIDs)
    writer.name("pageAnswers")
    JobReviewAnswerPage_InputAdapter.obj().list().toJson(writer, customScalarAdapters, `value`.pageAnswers)
  }
}
