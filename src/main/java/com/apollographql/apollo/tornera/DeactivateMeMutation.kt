/*
 * Describes the deactivateMe mutation. workerID, reason and reasonDetails are its variables, and
 * serializeVariables passes them to the variables adapter. adapter() reads the reply into Data.
 * The worker is named explicitly by the workerID value passed in. Because this is a data class,
 * instances with equal properties are equal.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.DeactivateMeMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.DeactivateMeMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.DeactivateMeMutationSelections

/**
 * Deactivates the account of workerID, giving the reason and its details.
 */
data class DeactivateMeMutation(
  val workerID: String,
  val reason: String,
  val reasonDetails: String
) : Mutation<DeactivateMeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole instance, and withDefaultValues is forwarded unchanged.
    DeactivateMeMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeactivateMeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(DeactivateMeMutationSelections.__root)
    .build()

  /**
   * The field returns a scalar, so Data holds the Boolean directly, with no nested type or
   * __typename.
   */
  data class Data(
    val deactivateMe: Boolean
  ) : Mutation.Data

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "6ca43769af968c59160fb595459b298113c9054f38dcdfe787df70277be484b0"

    /**
     * All three variables are String!. deactivateMe has no selection set, because its result is a
     * scalar.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deactivateMe(${'$'}workerID: String!, ${'$'}reason: String!, ${'$'}reasonDetails: String!) { deactivateMe(workerID: ${'$'}workerID, reason: ${'$'}reason, reasonDetails: ${'$'}reasonDetails) }"

    /**
     * Must equal the name after mutation in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "deactivateMe"
  }
}
