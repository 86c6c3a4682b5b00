/*
 * Describes the response shape of a query that returns the job leaderboard for the marketCode
 * variable. __root selects getWorkerJobLeaderboard as a list. Each element is read through
 * __getWorkerJobLeaderboard: first its __typename, then the shared WorkerRankingFieldsSelections
 * fragment.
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

object GetWorkerJobLeaderboardQuerySelections {
  private val __getWorkerJobLeaderboard = listOf<CompiledSelection>(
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

  /**
   * list().notNull() gives [WorkerRanking]!. The list itself is never null, but the element type
   * lacks notNull, so single entries may be null. The selections below apply to each element, not
   * to the list.
   */
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "getWorkerJobLeaderboard",
      type = WorkerRanking.type.list().notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__getWorkerJobLeaderboard_marketCode
      ).value(CompiledVariable("marketCode")).build()
    ))    .selections(__getWorkerJobLeaderboard).build()
  )
}
