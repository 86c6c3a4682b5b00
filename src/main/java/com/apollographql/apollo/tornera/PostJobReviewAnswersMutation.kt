/*
 * Sends a GraphQL mutation that posts review answers for one reservation and a list of job slots,
 * then reads back a single nullable Boolean. The three constructor properties map one to one onto
 * the document's variables, which serializeVariables writes, and adapter() turns the reply into
 * Data.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.PostJobReviewAnswersMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.PostJobReviewAnswersMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.PostJobReviewAnswersMutationSelections
import com.apollographql.apollo.tornera.type.JobReviewAnswerPage

/**
 * Posts the answers of the job review form of reservationID for the slots in jobSlotIDs.
 */
data class PostJobReviewAnswersMutation(
  val reservationID: String,
  val jobSlotIDs: List<String>,
  val pageAnswers: List<JobReviewAnswerPage>
) : Mutation<PostJobReviewAnswersMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes reservationID, jobSlotIDs and pageAnswers; both lists must be non-null with non-null
    // items, matching [String!]! and [JobReviewAnswerPage!]!.
    PostJobReviewAnswersMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = PostJobReviewAnswersMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(PostJobReviewAnswersMutationSelections.__root)
    .build()

  /**
   * postJobReviewAnswers is nullable, so callers must treat null apart from false.
   */
  data class Data(
    val postJobReviewAnswers: Boolean?
  ) : Mutation.Data

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "b10b3e5616c6b3dd0cbd30307bceb36eecb0ec9cdebfdc7159617de8f867dfc0"

    /**
     * The mutation returns a scalar, so the document has no selection set and no fragments.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation postJobReviewAnswers(${'$'}reservationID: String!, ${'$'}jobSlotIDs: [String!]!, ${'$'}pageAnswers: [JobReviewAnswerPage!]!) { postJobReviewAnswers(reservationID: ${'$'}reservationID, jobSlotIDs: ${'$'}jobSlotIDs, pageAnswers: ${'$'}pageAnswers) }"

    const val OPERATION_NAME: String = "postJobReviewAnswers"
  }
}
