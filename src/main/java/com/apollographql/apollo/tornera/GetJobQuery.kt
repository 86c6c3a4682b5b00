/*
 * Reads a full job through Apollo with two variables. id selects the job, and includeReviewed
 * drives the @include on reviewed inside JobSlotFields. The response adapter builds Data around
 * Job, whose fragment data in jobFields carries locations, service, slots, reservation and
 * contract. The long document defines every fragment JobFields reaches, and the selections object
 * mirrors that tree, so the text, OPERATION_ID, the selections and the adapters change together.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetJobQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetJobQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.JobFields
import com.apollographql.apollo.tornera.selections.GetJobQuerySelections

/**
 * Reads the job id with its locations, slots and reservation. includeReviewed drives the @include
 * on the reviewed field of JobSlotFields.
 */
data class GetJobQuery(
  val id: String,
  val includeReviewed: Boolean
) : Query<GetJobQuery.Data> {
  /**
   * The hash covers the text, not the variables, so every job id and flag value share it.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes id and includeReviewed. Both are non-null, so a request always carries an explicit
    // flag and the server evaluates @include with it.
    GetJobQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetJobQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetJobQuerySelections.__root)
    .build()

  /**
   * job is non-null, so a response carrying a null job cannot be represented as Data.
   */
  data class Data(
    val job: Job
  ) : Query.Data

  /**
   * __typename is read next to the fragment; jobFields holds the whole nested job.
   */
  data class Job(
    val __typename: String,
    val jobFields: JobFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "20381e4aab7220c306ba091a4e8e5e98c3957ff6480b5f3ee46a374ffb08b1d1"

    val OPERATION_DOCUMENT: String
      get() = "query getJob(${'$'}id: ID!, ${'$'}includeReviewed: Boolean!) { job(id: ${'$'}id) { __typename ...JobFields } }  fragment AddressFields on Address { line1 line2 city region country postalCode }  fragment CoordinateFields on Coordinates { lat lng }  fragment PropertyInfoFields on PropertyInfo { type rooms area garage attic basement stories floor metadata { key value } }  fragment LocationFields on Location { id address { __typename ...AddressFields } coordinates { __typename ...CoordinateFields } timezone propertyInfo { __typename ...PropertyInfoFields } }  fragment ServiceFields on Service { id name description }  fragment PhotoFields on Image { id url }  fragment UserSlotFields on User { id firstName lastName phone photo { __typename ...PhotoFields } }  fragment PriceFields on Price { amount currency }  fragment BonusFields on Bonus { type amount { __typename ...PriceFields } }  fragment TimeLogFields on TimeLog { status start startTimezone startCoordinates { __typename ...CoordinateFields } end endTimezone endCoordinates { __typename ...CoordinateFields } }  fragment JobSlotFields on JobSlot { id skill claimable clockInDatetime clockInTimezone clockOutDatetime clockOutTimezone user { __typename ...UserSlotFields } pay { __typename ...PriceFields } bonuses { __typename ...BonusFields } timeLog { __typename ...TimeLogFields } reviewed @include(if: ${'$'}includeReviewed) assignmentMethod }  fragment CustomerFields on Customer { firstName lastName phone email }  fragment ReservationFields on Reservation { id customer { __typename ...CustomerFields } status jobs { id start startTimezone end endTimezone slots { __typename ...JobSlotFields } service { id } } notes longDistance }  fragment ContractFields on ContractState { contract_approved contract_pdf_url }  fragment JobFields on Job { id start startTimezone end endTimezone jobLeadUserCode jobDetailsLeadTime locations { __typename ...LocationFields } service { __typename ...ServiceFields } slots { __typename ...JobSlotFields } reservation { __typename ...ReservationFields } payoutStrategy reservationCode partnerCode contract { __typename ...ContractFields } marketplaceMatchExpiry workers }"

    const val OPERATION_NAME: String = "getJob"
  }
}
