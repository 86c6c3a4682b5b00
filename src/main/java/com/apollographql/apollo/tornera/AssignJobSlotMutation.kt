/*
 * Describes the assignJobSlot mutation to the Apollo client. The constructor values are its
 * variables, and serializeVariables passes them to the variables adapter. adapter() parses the
 * reply into Data, and AssignJobSlot keeps the returned slot's JobSlotFields. id(), document() and
 * name() read the companion constants. Because this is a data class, instances with equal
 * jobSlotID, input and includeReviewed are equal.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.AssignJobSlotMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.AssignJobSlotMutation_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.JobSlotFields
import com.apollographql.apollo.tornera.selections.AssignJobSlotMutationSelections
import com.apollographql.apollo.tornera.type.AssignUserInput

/**
 * Assigns the job slot jobSlotID to the driver named in input and returns the updated slot.
 */
data class AssignJobSlotMutation(
  val jobSlotID: String,
  val input: AssignUserInput,
  val includeReviewed: Boolean
) : Mutation<AssignJobSlotMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The whole instance goes to the adapter, which reads the variables from it. withDefaultValues
    // is forwarded unchanged.
    AssignJobSlotMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AssignJobSlotMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(AssignJobSlotMutationSelections.__root)
    .build()

  data class Data(
    val assignJobSlot: AssignJobSlot
  ) : Mutation.Data

  /**
   * __typename is requested beside the JobSlotFields spread, and the fragment's fields stay
   * grouped in jobSlotFields.
   */
  data class AssignJobSlot(
    val __typename: String,
    val jobSlotFields: JobSlotFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "58ad35b4cb43af851c83af8211254a5180e60f44e5aca8e10cb2fab1a0914d42"

    val OPERATION_DOCUMENT: String
      get() = "mutation assignJobSlot(${'$'}jobSlotID: String!, ${'$'}input: AssignUserInput!, ${'$'}includeReviewed: Boolean!) { assignJobSlot(jobSlotID: ${'$'}jobSlotID, input: ${'$'}input) { __typename ...JobSlotFields } }  fragment PhotoFields on Image { id url }  fragment UserSlotFields on User { id firstName lastName phone photo { __typename ...PhotoFields } }  fragment PriceFields on Price { amount currency }  fragment BonusFields on Bonus { type amount { __typename ...PriceFields } }  fragment CoordinateFields on Coordinates { lat lng }  fragment TimeLogFields on TimeLog { status start startTimezone startCoordinates { __typename ...CoordinateFields } end endTimezone endCoordinates { __typename ...CoordinateFields } }  fragment JobSlotFields on JobSlot { id skill claimable clockInDatetime clockInTimezone clockOutDatetime clockOutTimezone user { __typename ...UserSlotFields } pay { __typename ...PriceFields } bonuses { __typename ...BonusFields } timeLog { __typename ...TimeLogFields } reviewed @include(if: ${'$'}includeReviewed) assignmentMethod }"

    /**
     * Must match the name after mutation in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "assignJobSlot"
  }
}
