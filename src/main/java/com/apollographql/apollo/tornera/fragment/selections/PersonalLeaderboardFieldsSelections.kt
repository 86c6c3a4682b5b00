/*
 * Describes a personal leaderboard as three ranking fields: a non-null current ranking plus
 * nullable before and after lists. The three private sub-selections are identical. Each selects
 * __typename and spreads WorkerRankingFieldsSelections.__root, so every ranking is read with the
 * same fields.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.WorkerRanking

@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object PersonalLeaderboardFieldsSelections {
  /**
   * Each parent field gets its own sub-selection list even though the contents match. Changing the
   * ranking shape belongs in WorkerRankingFieldsSelections, not in these lists.
   */
  private val __before: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WorkerRanking",
      possibleTypes = listOf("WorkerRanking")
    ).selections(
      selections = WorkerRankingFieldsSelections.__root
    ).build()
  )

  private val __current: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WorkerRanking",
      possibleTypes = listOf("WorkerRanking")
    ).selections(
      selections = WorkerRankingFieldsSelections.__root
    ).build()
  )

  private val __after: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WorkerRanking",
      possibleTypes = listOf("WorkerRanking")
    ).selections(
      selections = WorkerRankingFieldsSelections.__root
    ).build()
  )

  /**
   * before and after use list() without notNull, so both the list and each element may be null.
   * For example, a null before and an after of [null, r] both fit, whereas current must be
   * present.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "before",
      type = WorkerRanking.type.list()
    ).selections(
      selections = __before
    ).build(),
    CompiledField.Builder(
      name = "current",
      type = WorkerRanking.type.notNull()
    ).selections(
      selections = __current
    ).build(),
    CompiledField.Builder(
      name = "after",
      type = WorkerRanking.type.list()
    ).selections(
      selections = __after
    ).build()
  )
}
