/*
 * Resets the contract of one reservation via a GraphQL mutation and reads back a nullable Boolean.
 * The same value is named reservationId in Kotlin and in the variable but reservation_id as the
 * server argument; serializeVariables writes it and adapter() parses the reply into Data.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.ResetContractMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.ResetContractMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.ResetContractMutationSelections

/**
 * Resets the contract of the reservation reservationId, sent as the server argument reservation_id.
 */
data class ResetContractMutation(
  val reservationId: String
) : Mutation<ResetContractMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes the value under the variable name reservationId, not under the argument name.
    ResetContractMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ResetContractMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(ResetContractMutationSelections.__root)
    .build()

  /**
   * Nullable; a null result differs from false.
   */
  data class Data(
    val resetContract: Boolean?
  ) : Mutation.Data

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "a3559a1a07d600ef66fd0a169e7077a99753df5d697eb83f999a1bf91bb40377"

    /**
     * Only the argument is snake_case: $reservationId is passed to reservation_id, so renaming the
     * variable means editing both spots in this string.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation resetContract(${'$'}reservationId: String!) { resetContract(reservation_id: ${'$'}reservationId) }"

    const val OPERATION_NAME: String = "resetContract"
  }
}
