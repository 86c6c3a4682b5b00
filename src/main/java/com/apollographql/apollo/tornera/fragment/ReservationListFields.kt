package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The reservation as listed with a job: only its id.
 */
data class ReservationListFields(
  val id: String
) : Fragment.Data
