/*
 * Defines a GraphQL mutation that posts issue answers for a reservation and reads back a nullable
 * Boolean. Apollo takes the text from document(), writes the two variables with
 * serializeVariables, and parses the reply with adapter(). rootField() places the compiled
 * selections under the Mutation root type.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.adapter.PostIssueFormMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.PostIssueFormMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.PostIssueFormMutationSelections
import com.apollographql.apollo.tornera.type.IssueAnswer

/**
 * moveAnswers maps to [IssueAnswer]!, so the list itself is required but may hold null entries.
 * reservationID is sent as an ID!.
 */
data class PostIssueFormMutation(
  val reservationID: String,
  val moveAnswers: List<IssueAnswer?>,
) : Mutation<PostIssueFormMutation.Data> {
  /**
   * postIssueForm is nullable because the schema field is, so a null reply stays distinct from
   * false.
   */
  data class Data(
    val postIssueForm: Boolean?
  ) : Mutation.Data
  
  override fun document() = OPERATION_DOCUMENT
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    PostIssueFormMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }
  
  override fun adapter(): Adapter<Data> = PostIssueFormMutation_ResponseAdapter.Data.obj()
  
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.apollographql.apollo.tornera.type.Mutation.type
  ).selections(PostIssueFormMutationSelections.__root).build()
  
  override fun id(): String = OPERATION_ID
  
  override fun name(): String = OPERATION_NAME
  
  companion object {
    /**
     * id() returns this identifier, which Apollo can send instead of the full text when persisted
     * queries are used.
     */
    const val OPERATION_ID: String =
        "879f757092c750afce7dc3fcd38e3084c6596f5e340ec94fbf8934f479c3f3e2"
    
    const val OPERATION_NAME: String = "postIssueForm"
    
    /**
     * ${'$'} writes a literal dollar sign, so $reservationID and $moveAnswers reach the server as
     * GraphQL variables.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation postIssueForm(${'$'}reservationID: ID!, ${'$'}moveAnswers: [IssueAnswer]!) { postIssueForm(reservationID: ${'$'}reservationID, moveAnswers: ${'$'}moveAnswers) }"
  }
}
