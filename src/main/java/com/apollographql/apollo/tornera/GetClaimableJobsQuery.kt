/*
 * Describes a GraphQL query with one required Boolean variable that fetches claimable jobs through
 * a chain of nested fragments. serializeVariables delegates to the variables adapter to write
 * includeReviewed. The response adapter parses the reply into Data, whose claimableJobs field is
 * non-null. The document sends the flag to the server, where it decides whether each slot's
 * reviewed field is requested at all.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetClaimableJobsQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetClaimableJobsQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.JobsResultFields
import com.apollographql.apollo.tornera.selections.GetClaimableJobsQuerySelections

import java.io.IOException

/**
 * As a data class, equality and hashCode come from includeReviewed, so a query built with true and
 * one built with false are different operations.
 */
data class GetClaimableJobsQuery(
  val includeReviewed: Boolean
) : Query<GetClaimableJobsQuery.Data> {
  data class ClaimableJobs(
    val __typename: String,
    val jobsResultFields: JobsResultFields
  )

  data class Data(
    val claimableJobs: ClaimableJobs
  ) : Query.Data

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Any IOException raised while the variables are written passes straight to the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    GetClaimableJobsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<GetClaimableJobsQuery.Data> =
      GetClaimableJobsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field uses the schema's Query type and the generated selections, which include the
   * full fragment tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.apollographql.apollo.tornera.type.Query.type)
      .selections(GetClaimableJobsQuerySelections.__root)
      .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "8a643401e664cb6106c190865f47e440c1196f74bdc821b9839c79dd322912d7"

    const val OPERATION_NAME: String = "getClaimableJobs"

    val OPERATION_DOCUMENT: String
      get() = "query getClaimableJobs(${'$'}includeReviewed: Boolean!) { claimableJobs { __typename ...JobsResultFields } }  fragment ServiceFields on Service { id name description }  fragment PhotoFields on Image { id url }  fragment UserSlotFields on User { id firstName lastName phone photo { __typename ...PhotoFields } }  fragment PriceFields on Price { amount currency }  fragment BonusFields on Bonus { type amount { __typename ...PriceFields } }  fragment CoordinateFields on Coordinates { lat lng }  fragment TimeLogFields on TimeLog { status start startTimezone startCoordinates { __typename ...CoordinateFields } end endTimezone endCoordinates { __typename ...CoordinateFields } }  fragment JobSlotFields on JobSlot { id skill claimable clockInDatetime clockInTimezone clockOutDatetime clockOutTimezone user { __typename ...UserSlotFields } pay { __typename ...PriceFields } bonuses { __typename ...BonusFields } timeLog { __typename ...TimeLogFields } reviewed @include(if: ${'$'}includeReviewed) assignmentMethod }  fragment JobListFields on Job { id start startTimezone end endTimezone jobLeadUserCode jobDetailsLeadTime reservation { id } service { __typename ...ServiceFields } slots { __typename ...JobSlotFields } payoutStrategy reservationCode partnerCode marketplaceMatchExpiry }  fragment JobsResultFields on JobsResult { cursor results { __typename ...JobListFields } }"
  }
}
