/*
 * Holds one job's data as a GraphQL fragment result. Scalar fields sit directly on JobFields,
 * while each nested object is a small wrapper that pairs the object's __typename with another
 * fragment's data class.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.tornera.type.PricingStrategy

/**
 * Only the fields typed with a question mark may be null; every list, service, reservation,
 * payoutStrategy and workers must be present.
 */
data class JobFields(
  val id: String,

  val start: Int,

  val startTimezone: String,

  val end: Int,

  val endTimezone: String,

  val jobLeadUserCode: String?,

  val jobDetailsLeadTime: Int?,

  val locations: List<Location>,

  val service: Service,

  val slots: List<Slot>,

  val reservation: Reservation,

  val payoutStrategy: PricingStrategy,

  val reservationCode: String?,

  val partnerCode: String?,

  val contract: Contract?,

  val marketplaceMatchExpiry: String?,

  val workers: Int
): Fragment.Data {
  /**
   * Callers reach a location's fields through locationFields, and the other wrappers work the same
   * way.
   */
  data class Location(
    val __typename: String,
    val locationFields: LocationFields
  )

  data class Service(
    val __typename: String,
    val serviceFields: ServiceFields
  )

  data class Slot(
    val __typename: String,
    val jobSlotFields: JobSlotFields
  )

  data class Reservation(
    val __typename: String,
    val reservationFields: ReservationFields
  )

  /**
   * This is the only wrapper held through a nullable field, contract.
   */
  data class Contract(
    val __typename: String,
    val contractFields: ContractFields
  )
}
