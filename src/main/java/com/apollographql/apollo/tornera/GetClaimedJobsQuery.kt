/*
 * Wraps the claimedJobs read for Apollo. includeReviewed is the only variable: the variables
 * adapter writes it, and the server's @include on JobSlotFields.reviewed reads it, so with false
 * the reviewed key is missing from every slot. The response adapter builds Data from a ClaimedJobs
 * object whose fragment data sits in jobsResultFields rather than in flat fields. The document
 * carries every fragment that JobsResultFields reaches, down to CoordinateFields, because GraphQL
 * rejects a spread whose definition is absent and the selections object mirrors this tree.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetClaimedJobsQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetClaimedJobsQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.JobsResultFields
import com.apollographql.apollo.tornera.selections.GetClaimedJobsQuerySelections

/**
 * Reads the jobs the worker has claimed. includeReviewed drives the @include on the reviewed field
 * of JobSlotFields.
 */
data class GetClaimedJobsQuery(
  val includeReviewed: Boolean
) : Query<GetClaimedJobsQuery.Data> {
  /**
   * Two instances with different includeReviewed share this hash, because the flag travels as a
   * variable and not in the text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetClaimedJobsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetClaimedJobsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetClaimedJobsQuerySelections.__root)
    .build()

  /**
   * claimedJobs is non-null, so a response without it cannot be represented as Data.
   */
  data class Data(
    val claimedJobs: ClaimedJobs
  ) : Query.Data

  /**
   * __typename is requested next to the spread, so both are read from the same JSON object;
   * jobsResultFields holds cursor and results.
   */
  data class ClaimedJobs(
    val __typename: String,
    val jobsResultFields: JobsResultFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "c7be3e564f71b9d3930283d735aa475216633302ceaa9b507cf8087b5b84f64f"

    /**
     * JobSlotFields and the fragments under it are also spelled out in GetJobQuery's text. Editing
     * one copy leaves the other as it was, and any edit here changes OPERATION_ID.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getClaimedJobs(${'$'}includeReviewed: Boolean!) { claimedJobs { __typename ...JobsResultFields } }  fragment ServiceFields on Service { id name description }  fragment PhotoFields on Image { id url }  fragment UserSlotFields on User { id firstName lastName phone photo { __typename ...PhotoFields } }  fragment PriceFields on Price { amount currency }  fragment BonusFields on Bonus { type amount { __typename ...PriceFields } }  fragment CoordinateFields on Coordinates { lat lng }  fragment TimeLogFields on TimeLog { status start startTimezone startCoordinates { __typename ...CoordinateFields } end endTimezone endCoordinates { __typename ...CoordinateFields } }  fragment JobSlotFields on JobSlot { id skill claimable clockInDatetime clockInTimezone clockOutDatetime clockOutTimezone user { __typename ...UserSlotFields } pay { __typename ...PriceFields } bonuses { __typename ...BonusFields } timeLog { __typename ...TimeLogFields } reviewed @include(if: ${'$'}includeReviewed) assignmentMethod }  fragment JobListFields on Job { id start startTimezone end endTimezone jobLeadUserCode jobDetailsLeadTime reservation { id } service { __typename ...ServiceFields } slots { __typename ...JobSlotFields } payoutStrategy reservationCode partnerCode marketplaceMatchExpiry }  fragment JobsResultFields on JobsResult { cursor results { __typename ...JobListFields } }"

    const val OPERATION_NAME: String = "getClaimedJobs"
  }
}
