package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Worker ranking
 */
data class WorkerRankingFields(
  val workerName: String,
  val marketCode: String,
  val ranking: Int,
  val value: Double
) : Fragment.Data
