/*
 * Submits worked time for job slots through a GraphQL mutation and reads back the updated slots.
 * Most inputs are Optional, so a caller sets only what applies; serializeVariables writes them,
 * adapter() parses the reply into Data, and each returned slot carries the JobSlotFields fragment,
 * whose reviewed field is only asked for when includeReviewed is true.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.SubmitTimelogV2Mutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.SubmitTimelogV2Mutation_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.JobSlotFields
import com.apollographql.apollo.tornera.selections.SubmitTimelogV2MutationSelections
import com.apollographql.apollo.tornera.type.CoordinatesInput

/**
 * Submits the worked time of the slots in jobSlotIDs and returns the updated slots. includeReviewed
 * drives the @include on the reviewed field of JobSlotFields.
 */
data class SubmitTimelogV2Mutation(
  val jobSlotIDs: Optional<List<String>?> = Optional.Absent,
  val startDate: Optional<String?> = Optional.Absent,
  val startTime: Optional<String?> = Optional.Absent,
  val startCoordinates: Optional<CoordinatesInput?> = Optional.Absent,
  val endDate: Optional<String?> = Optional.Absent,
  val endTime: Optional<String?> = Optional.Absent,
  val endCoordinates: Optional<CoordinatesInput?> = Optional.Absent,
  val teamSlotIDs: Optional<List<String>?> = Optional.Absent,
  val dispute: Boolean,
  val reason: Optional<String?> = Optional.Absent,
  val includeReviewed: Boolean
) : Mutation<SubmitTimelogV2Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Optional.Absent variables are left out of the JSON, while Optional.Present(null) is written
    // as null. Example: SubmitTimelogV2Mutation(dispute = false, includeReviewed = true) writes
    // just dispute and includeReviewed; adding reason = Optional.Present(null) also writes reason:
    // null.
    SubmitTimelogV2Mutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SubmitTimelogV2Mutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(SubmitTimelogV2MutationSelections.__root)
    .build()

  /**
   * The list is non-null but its items may be null, so each entry must be checked before reading
   * jobSlotFields.
   */
  data class Data(
    val submitTimeV2: List<SubmitTimeV2?>
  ) : Mutation.Data

  /**
   * Slot fields, including user, pay, bonuses and timeLog, are read through jobSlotFields.
   */
  data class SubmitTimeV2(
    val __typename: String,
    val jobSlotFields: JobSlotFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "17ec25434c1e97bfb0717e637cae134684caec8f995263975f464e952727416a"

    val OPERATION_DOCUMENT: String
      get() = "mutation submitTimelogV2(${'$'}jobSlotIDs: [String!], ${'$'}startDate: String, ${'$'}startTime: String, ${'$'}startCoordinates: CoordinatesInput, ${'$'}endDate: String, ${'$'}endTime: String, ${'$'}endCoordinates: CoordinatesInput, ${'$'}teamSlotIDs: [String!], ${'$'}dispute: Boolean!, ${'$'}reason: String, ${'$'}includeReviewed: Boolean!) { submitTimeV2(jobSlotIDs: ${'$'}jobSlotIDs, startDate: ${'$'}startDate, startTime: ${'$'}startTime, startCoordinates: ${'$'}startCoordinates, endDate: ${'$'}endDate, endTime: ${'$'}endTime, endCoordinates: ${'$'}endCoordinates, teamSlotIDs: ${'$'}teamSlotIDs, dispute: ${'$'}dispute, reason: ${'$'}reason) { __typename ...JobSlotFields } }  fragment PhotoFields on Image { id url }  fragment UserSlotFields on User { id firstName lastName phone photo { __typename ...PhotoFields } }  fragment PriceFields on Price { amount currency }  fragment BonusFields on Bonus { type amount { __typename ...PriceFields } }  fragment CoordinateFields on Coordinates { lat lng }  fragment TimeLogFields on TimeLog { status start startTimezone startCoordinates { __typename ...CoordinateFields } end endTimezone endCoordinates { __typename ...CoordinateFields } }  fragment JobSlotFields on JobSlot { id skill claimable clockInDatetime clockInTimezone clockOutDatetime clockOutTimezone user { __typename ...UserSlotFields } pay { __typename ...PriceFields } bonuses { __typename ...BonusFields } timeLog { __typename ...TimeLogFields } reviewed @include(if: ${'$'}includeReviewed) assignmentMethod }"

    const val OPERATION_NAME: String = "submitTimelogV2"
  }
}
