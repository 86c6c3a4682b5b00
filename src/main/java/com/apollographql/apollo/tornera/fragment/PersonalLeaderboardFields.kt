/*
 * Holds a required current entry plus optional lists of entries before and after it, whose items
 * may also be null; every entry pairs __typename with WorkerRankingFields.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class PersonalLeaderboardFields(
  val before: List<Before?>?,
  val current: Current,
  val after: List<After?>?
) : Fragment.Data {
  data class Before(
    val __typename: String,
    val workerRankingFields: WorkerRankingFields
  )

  data class Current(
    val __typename: String,
    val workerRankingFields: WorkerRankingFields
  )

  data class After(
    val __typename: String,
    val workerRankingFields: WorkerRankingFields
  )
}
