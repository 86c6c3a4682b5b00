/*
 * Describes the response shape of a query that returns the rating leaderboard for the marketCode
 * variable. It mirrors the job leaderboard query field for field and reuses
 * WorkerRankingFieldsSelections for each ranking, so a change to that fragment changes both
 * queries.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.WorkerRankingFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Query
import com.apollographql.apollo.tornera.type.WorkerRanking

object GetWorkerRatingLeaderboardQuerySelections {
  /**
   * Applied once per list element. __typename comes first so each element can be matched against
   * the WorkerRanking type condition before the fragment's fields are read.
   */
  private val __getWorkerRatingLeaderboard = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WorkerRanking",
      possibleTypes = listOf(
        "WorkerRanking"
      )
    ).selections(WorkerRankingFieldsSelections.__root).build()
  )

  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "getWorkerRatingLeaderboard",
      type = WorkerRanking.type.list().notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__getWorkerRatingLeaderboard_marketCode
      ).value(CompiledVariable("marketCode")).build()
    ))    .selections(__getWorkerRatingLeaderboard).build()
  )
}
