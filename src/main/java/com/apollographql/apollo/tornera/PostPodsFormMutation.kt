/*
 * Posts the answers of a per-reservation form as a GraphQL mutation, taking a list of PodsAnswer
 * items, and reads back a nullable Boolean. serializeVariables writes reservationID and
 * moveAnswers, and adapter() parses the reply into Data.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.PostPodsFormMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.PostPodsFormMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.PostPodsFormMutationSelections
import com.apollographql.apollo.tornera.type.PodsAnswer

/**
 * Posts the PODS form answers of reservationID.
 */
data class PostPodsFormMutation(
  val reservationID: String,
  val moveAnswers: List<PodsAnswer?>
) : Mutation<PostPodsFormMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // An empty moveAnswers list is still sent as []; items may be null, matching [PodsAnswer]!,
    // but the list itself may not.
    PostPodsFormMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = PostPodsFormMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(PostPodsFormMutationSelections.__root)
    .build()

  /**
   * Nullable, so callers must handle null apart from false.
   */
  data class Data(
    val postPodsForm: Boolean?
  ) : Mutation.Data

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "3e81b5c720e6fd330b725b0b5311e41bc991afbb62e4b196b0d901ec3dab5d4d"

    /**
     * Only reservationID and moveAnswers are variables, and the result is a scalar with no
     * selection set.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation postPodsForm(${'$'}reservationID: String!, ${'$'}moveAnswers: [PodsAnswer]!) { postPodsForm(reservationID: ${'$'}reservationID, moveAnswers: ${'$'}moveAnswers) }"

    const val OPERATION_NAME: String = "postPodsForm"
  }
}
