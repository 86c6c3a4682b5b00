/*
 * Describes the clockInJobSlot mutation. The slot id, time and time zone are its variables, and
 * serializeVariables passes them to the variables adapter. adapter() reads back only the slot id.
 * Both time values travel as plain strings, and nothing here checks their format. Because this is
 * a data class, instances with equal properties are equal.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.ClockInJobSlotMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.ClockInJobSlotMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.ClockInJobSlotMutationSelections

/**
 * Clocks the worker in on jobSlotID at clockInDateTime, given in clockInTimezone.
 */
data class ClockInJobSlotMutation(
  val jobSlotID: String,
  val clockInDateTime: String,
  val clockInTimezone: String
) : Mutation<ClockInJobSlotMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole instance, and withDefaultValues is forwarded unchanged.
    ClockInJobSlotMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ClockInJobSlotMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(ClockInJobSlotMutationSelections.__root)
    .build()

  /**
   * clockInJobSlot is nullable, so callers must handle a reply with no result object.
   */
  data class Data(
    val clockInJobSlot: ClockInJobSlot?
  ) : Mutation.Data

  data class ClockInJobSlot(
    val jobSlotID: String
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "8f39c151a4ac96d3e8f4de08c5c69036d4064316c73abe820c0fcf2b403bf1cf"

    /**
     * Each Kotlin property maps to a String! variable of the same name, and the reply selects only
     * jobSlotID.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation clockInJobSlot(${'$'}jobSlotID: String!, ${'$'}clockInDateTime: String!, ${'$'}clockInTimezone: String!) { clockInJobSlot(jobSlotID: ${'$'}jobSlotID, clockInDateTime: ${'$'}clockInDateTime, clockInTimezone: ${'$'}clockInTimezone) { jobSlotID } }"

    /**
     * Must equal the name after mutation in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "clockInJobSlot"
  }
}
