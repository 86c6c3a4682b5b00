/*
 * Holds one market rating: rank, worker count, market name and an optional value.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class MarketRatingFields(
  val rank: Int,
  val workerCount: Int,
  val marketName: String,
  val value: Double?
) : Fragment.Data
