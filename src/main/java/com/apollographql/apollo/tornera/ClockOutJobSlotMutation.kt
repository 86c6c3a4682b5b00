/*
 * Describes the clockOutJobSlot mutation, the counterpart of ClockInJobSlotMutation. The slot id,
 * time and time zone are its variables, and serializeVariables passes them to the variables
 * adapter. adapter() reads back only the slot id. Both time values are plain strings, and nothing
 * here checks their format. Because this is a data class, instances with equal properties are
 * equal.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.ClockOutJobSlotMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.ClockOutJobSlotMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.ClockOutJobSlotMutationSelections

/**
 * Clocks the worker out of jobSlotID at clockOutDateTime, given in clockOutTimezone.
 */
data class ClockOutJobSlotMutation(
  val jobSlotID: String,
  val clockOutDateTime: String,
  val clockOutTimezone: String
) : Mutation<ClockOutJobSlotMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole instance, and withDefaultValues is forwarded unchanged.
    ClockOutJobSlotMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ClockOutJobSlotMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(ClockOutJobSlotMutationSelections.__root)
    .build()

  /**
   * clockOutJobSlot is nullable, so callers must handle a reply with no result object.
   */
  data class Data(
    val clockOutJobSlot: ClockOutJobSlot?
  ) : Mutation.Data

  data class ClockOutJobSlot(
    val jobSlotID: String
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "8e6de2a7d88970f38e7e3fd0d20cee8c9ff8bdc904d7489fb7117a4acb0afdc0"

    /**
     * Each property becomes a String! variable with the same name, matching the clockOutJobSlot
     * arguments. Only jobSlotID is selected.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation clockOutJobSlot(${'$'}jobSlotID: String!, ${'$'}clockOutDateTime: String!, ${'$'}clockOutTimezone: String!) { clockOutJobSlot(jobSlotID: ${'$'}jobSlotID, clockOutDateTime: ${'$'}clockOutDateTime, clockOutTimezone: ${'$'}clockOutTimezone) { jobSlotID } }"

    /**
     * Must equal the name after mutation in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "clockOutJobSlot"
  }
}
