/*
 * Packages one GraphQL mutation as a value that the Apollo runtime can send and decode. The
 * constructor holds the variables, and id(), document() and name() tell the client what to send.
 * serializeVariables hands the variables to SubmitTimelogV3Mutation_VariablesAdapter while the
 * request body is built. adapter() then parses the reply into Data, with one SubmitTimeV3 per
 * returned entry, and rootField() gives the same response shape as a field tree for the normalized
 * cache. Because it is a data class, instances with equal variables are equal and hash alike.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.SubmitTimelogV3Mutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.SubmitTimelogV3Mutation_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFields
import com.apollographql.apollo.tornera.selections.SubmitTimelogV3MutationSelections
import com.apollographql.apollo.tornera.type.CoordinatesInput

/**
 * Submits the worked time of the slots in jobSlotIDs and returns the time log of each slot.
 */
data class SubmitTimelogV3Mutation(
  val jobSlotIDs: List<String>,
  val startDate: String,
  val startTime: String,
  val startCoordinates: Optional<CoordinatesInput?> = Optional.Absent,
  val endDate: Optional<String?> = Optional.Absent,
  val endTime: Optional<String?> = Optional.Absent,
  val endCoordinates: Optional<CoordinatesInput?> = Optional.Absent,
  val teamSlotIDs: List<String>,
  val dispute: Boolean,
  val reason: Optional<String?> = Optional.Absent
) : Mutation<SubmitTimelogV3Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Every Optional parameter defaults to Optional.Absent, which Apollo leaves out of the
    // request, while Optional.Present(null) sends an explicit null.
    SubmitTimelogV3Mutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SubmitTimelogV3Mutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(SubmitTimelogV3MutationSelections.__root)
    .build()

  /**
   * The list itself is never null, but any entry may be, so callers must handle a null result for
   * a slot.
   */
  data class Data(
    val submitTimeV3: List<SubmitTimeV3?>
  ) : Mutation.Data

  data class SubmitTimeV3(
    val __typename: String,
    val timeLogWithSlotFields: TimeLogWithSlotFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "6dd98db9d3d0a7b198fb265528b3a62bebac63f1ce0e5ee67bb42a277faba864"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a string template.
     * Non-null variables such as $jobSlotIDs: [String!]! map to plain parameters, and nullable
     * ones map to Optional. The text must include every fragment it spreads, nested ones too:
     * TimeLogWithSlotFields pulls in TimeLogFields, which pulls in CoordinateFields.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation submitTimelogV3(${'$'}jobSlotIDs: [String!]!, ${'$'}startDate: String!, ${'$'}startTime: String!, ${'$'}startCoordinates: CoordinatesInput, ${'$'}endDate: String, ${'$'}endTime: String, ${'$'}endCoordinates: CoordinatesInput, ${'$'}teamSlotIDs: [String!]!, ${'$'}dispute: Boolean!, ${'$'}reason: String) { submitTimeV3(jobSlotIDs: ${'$'}jobSlotIDs, startDate: ${'$'}startDate, startTime: ${'$'}startTime, startCoordinates: ${'$'}startCoordinates, endDate: ${'$'}endDate, endTime: ${'$'}endTime, endCoordinates: ${'$'}endCoordinates, teamSlotIDs: ${'$'}teamSlotIDs, dispute: ${'$'}dispute, reason: ${'$'}reason) { __typename ...TimeLogWithSlotFields } }  fragment CoordinateFields on Coordinates { lat lng }  fragment TimeLogFields on TimeLog { status start startTimezone startCoordinates { __typename ...CoordinateFields } end endTimezone endCoordinates { __typename ...CoordinateFields } }  fragment TimeLogWithSlotFields on TimeLogWithSlot { jobSlotID timelog { __typename ...TimeLogFields } }"

    const val OPERATION_NAME: String = "submitTimelogV3"
  }
}
