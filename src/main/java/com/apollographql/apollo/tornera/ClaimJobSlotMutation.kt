/*
 * Describes the claimJobSlot mutation. id and includeReviewed are its variables, and
 * serializeVariables passes them to the variables adapter. adapter() parses the reply into Data,
 * and ClaimJobSlot keeps the returned slot's JobSlotFields. It asks for the same JobSlotFields
 * selection as AssignJobSlotMutation, so both replies share one fragment type. Because this is a
 * data class, instances with equal id and includeReviewed are equal.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.ClaimJobSlotMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.ClaimJobSlotMutation_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.JobSlotFields
import com.apollographql.apollo.tornera.selections.ClaimJobSlotMutationSelections

/**
 * Claims the job slot id for the signed-in worker and returns the claimed slot.
 */
data class ClaimJobSlotMutation(
  val id: String,
  val includeReviewed: Boolean
) : Mutation<ClaimJobSlotMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Receives the whole instance, so both constructor properties are reachable. withDefaultValues
    // is forwarded unchanged.
    ClaimJobSlotMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ClaimJobSlotMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(ClaimJobSlotMutationSelections.__root)
    .build()

  data class Data(
    val claimJobSlot: ClaimJobSlot
  ) : Mutation.Data

  /**
   * __typename sits beside the JobSlotFields spread, and the fragment's fields live in
   * jobSlotFields.
   */
  data class ClaimJobSlot(
    val __typename: String,
    val jobSlotFields: JobSlotFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "0cb6cd92f5470b46dff9aad930457d07de25a3004dcfe05c8550d06d9878a11c"

    val OPERATION_DOCUMENT: String
      get() = "mutation claimJobSlot(${'$'}id: ID!, ${'$'}includeReviewed: Boolean!) { claimJobSlot(id: ${'$'}id) { __typename ...JobSlotFields } }  fragment PhotoFields on Image { id url }  fragment UserSlotFields on User { id firstName lastName phone photo { __typename ...PhotoFields } }  fragment PriceFields on Price { amount currency }  fragment BonusFields on Bonus { type amount { __typename ...PriceFields } }  fragment CoordinateFields on Coordinates { lat lng }  fragment TimeLogFields on TimeLog { status start startTimezone startCoordinates { __typename ...CoordinateFields } end endTimezone endCoordinates { __typename ...CoordinateFields } }  fragment JobSlotFields on JobSlot { id skill claimable clockInDatetime clockInTimezone clockOutDatetime clockOutTimezone user { __typename ...UserSlotFields } pay { __typename ...PriceFields } bonuses { __typename ...BonusFields } timeLog { __typename ...TimeLogFields } reviewed @include(if: ${'$'}includeReviewed) assignmentMethod }"

    /**
     * Must equal the name after mutation in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "claimJobSlot"
  }
}
