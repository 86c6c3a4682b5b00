/*
 * Wraps the single-variable mutation unAssignJobSlot so the Apollo runtime can send it and decode
 * the reply. serializeVariables delegates to UnAssignJobSlotMutation_VariablesAdapter, and
 * adapter() reads the result into Data. As a data class, two instances with the same slotID are
 * equal.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.UnAssignJobSlotMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.UnAssignJobSlotMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.UnAssignJobSlotMutationSelections

/**
 * Removes the driver assigned to the job slot slotID.
 */
data class UnAssignJobSlotMutation(
  val slotID: String
) : Mutation<UnAssignJobSlotMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UnAssignJobSlotMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UnAssignJobSlotMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(UnAssignJobSlotMutationSelections.__root)
    .build()

  /**
   * The mutation returns only a scalar, so Data carries no __typename or nested object.
   */
  data class Data(
    val unassignJobSlot: Boolean
  ) : Mutation.Data

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "129bfc15a04c1d3578878057664ae2ac8499706b93fa1252c42ab219674c3aee"

    /**
     * slotID is declared String!, which matches the non-null slotID parameter. The result is a
     * bare scalar, so no selection set or fragments follow.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation unAssignJobSlot(${'$'}slotID: String!) { unassignJobSlot(slotID: ${'$'}slotID) }"

    const val OPERATION_NAME: String = "unAssignJobSlot"
  }
}
