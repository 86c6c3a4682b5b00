/*
 * Selects worker statistics for WorkerStatsFields: job counts, an optional customer rating, a rank
 * string and four optional rate objects. Each rate field has its own private subselection list.
 * All four lists hold the same __typename plus a Rate spread from RateFieldsSelections.__root, so
 * a change there reaches every rate at once. UserFieldsSelections includes this whole tree through
 * its statsV2 field.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLFloat
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Rate

/**
 * Compiled selections of the WorkerStatsFields fragment on WorkerStatsV2, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object WorkerStatsFieldsSelections {
  /**
   * These are the removalRate subfields. The damage, padding and late lists below have identical
   * content, one list per field.
   */
  private val __removalRate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Rate",
      possibleTypes = listOf("Rate")
    ).selections(
      selections = RateFieldsSelections.__root
    ).build()
  )

  /**
   * Same shape as __removalRate, attached to damageRate.
   */
  private val __damageRate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Rate",
      possibleTypes = listOf("Rate")
    ).selections(
      selections = RateFieldsSelections.__root
    ).build()
  )

  /**
   * Same shape again, attached to paddingRate.
   */
  private val __paddingRate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Rate",
      possibleTypes = listOf("Rate")
    ).selections(
      selections = RateFieldsSelections.__root
    ).build()
  )

  /**
   * Same shape again, attached to lateRate.
   */
  private val __lateRate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Rate",
      possibleTypes = listOf("Rate")
    ).selections(
      selections = RateFieldsSelections.__root
    ).build()
  )

  /**
   * completedJobs, requiredJobs and rank are required. customerRating and all four rates may come
   * back null without breaking the selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "completedJobs",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "requiredJobs",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "customerRating",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "removalRate",
      type = Rate.type
    ).selections(
      selections = __removalRate
    ).build(),
    CompiledField.Builder(
      name = "damageRate",
      type = Rate.type
    ).selections(
      selections = __damageRate
    ).build(),
    CompiledField.Builder(
      name = "paddingRate",
      type = Rate.type
    ).selections(
      selections = __paddingRate
    ).build(),
    CompiledField.Builder(
      name = "lateRate",
      type = Rate.type
    ).selections(
      selections = __lateRate
    ).build()
  )
}
