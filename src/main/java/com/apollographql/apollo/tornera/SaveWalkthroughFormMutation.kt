/*
 * Saves a walkthrough form for one job through a GraphQL mutation and reads back a Boolean.
 * serializeVariables writes jobID and answers, and adapter() parses the reply into Data.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.SaveWalkthroughFormMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.SaveWalkthroughFormMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.SaveWalkthroughFormMutationSelections
import com.apollographql.apollo.tornera.type.FormAnswer

/**
 * Saves the walkthrough answers of jobID, sent as the server argument referenceID.
 */
data class SaveWalkthroughFormMutation(
  val jobID: String,
  val answers: List<FormAnswer>
) : Mutation<SaveWalkthroughFormMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // answers must be non-null and free of null items, matching [FormAnswer!]!; an empty list is
    // sent as [].
    SaveWalkthroughFormMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SaveWalkthroughFormMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(SaveWalkthroughFormMutationSelections.__root)
    .build()

  /**
   * Unlike the other mutation results here, this Boolean is non-null, so Data never holds a
   * missing value.
   */
  data class Data(
    val saveWalkthroughForm: Boolean
  ) : Mutation.Data

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "36e2e7dd8f99440b95d112a0203fc36ab33b2b68c4c999355ee21816da88a776"

    /**
     * $jobID is passed as the argument referenceID; the variable keeps the Kotlin property's name.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation saveWalkthroughForm(${'$'}jobID: String!, ${'$'}answers: [FormAnswer!]!) { saveWalkthroughForm(referenceID: ${'$'}jobID, answers: ${'$'}answers) }"

    const val OPERATION_NAME: String = "saveWalkthroughForm"
  }
}
