/*
 * Holds the typed result of the reservation fragment, with nested classes for the customer and for
 * each job with its service and slots; customer and slots wrap the data of other fragments.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.tornera.type.ReservationStatus

/**
 * Result data for this fragment; jobs may be null, unlike the other fields.
 */
data class ReservationFields(
  @Deprecated("use confirmation number for display purposes, for internal identification we prefer orderCode")
  val id: String,
  val customer: Customer,
  val status: ReservationStatus,
  val jobs: List<Job>?,
  val notes: String,
  val longDistance: Boolean
) : Fragment.Data {
  data class Customer(
    val __typename: String,
    val customerFields: CustomerFields
  )

  data class Service(
    val id: String
  )

  data class Slot(
    val __typename: String,
    val jobSlotFields: JobSlotFields
  )

  /**
   * start and end are plain Ints, and each is paired with its own timezone string.
   */
  data class Job(
    val id: String,
    val start: Int,
    val startTimezone: String,
    val end: Int,
    val endTimezone: String,
    val slots: List<Slot>,
    val service: Service
  )
}
