/*
 * Holds one job listing as immutable data: its start and end with their timezones, reservation,
 * service, slots and payout strategy. Implements Fragment.Data, and nests the service and slot
 * fragments.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.tornera.type.PricingStrategy

/**
 * Start and end are plain Int values, each read with its own timezone string; the nullable fields
 * may be absent.
 */
data class JobListFields(val id: String, val start: Int, val startTimezone: String, val end: Int, val endTimezone: String, val jobLeadUserCode: String?, val jobDetailsLeadTime: Int?, val reservation: Reservation, val service: Service, val slots: List<Slot>, val payoutStrategy: PricingStrategy, val reservationCode: String?, val partnerCode: String?, val marketplaceMatchExpiry: String?) : Fragment.Data {
  data class Reservation(@Deprecated(message = "use confirmation number for display purposes, for internal identification we prefer orderCode") val id: String)

  /**
   * __typename holds the GraphQL object's type name beside the nested serviceFields fragment.
   */
  data class Service(val __typename: String, val serviceFields: ServiceFields)

  /**
   * Each slot pairs its __typename with jobSlotFields, one entry per element of slots.
   */
  data class Slot(val __typename: String, val jobSlotFields: JobSlotFields)
}
