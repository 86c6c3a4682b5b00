/*
 * Describes a RewardsPlan: its name, optional details, points, value, optional currentTier, and a
 * list of tiers. Each tier's shape comes from RewardsTierFieldsSelections, embedded behind a
 * fragment conditioned on RewardsTier.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.RewardsTier

/**
 * Compiled selections of the RewardsPlanFields fragment on RewardsPlan, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object RewardsPlanFieldsSelections {
  /**
   * Applied to each tier. tiers is notNull().list(), so the list may be null but its entries may
   * not.
   */
  private val __tiers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RewardsTier",
      possibleTypes = listOf("RewardsTier")
    ).selections(
      selections = RewardsTierFieldsSelections.__root
    ).build()
  )

  /**
   * points and value are required integers, while currentTier is a nullable integer.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "details",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentTier",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "tiers",
      type = RewardsTier.type.notNull().list()
    ).selections(
      selections = __tiers
    ).build()
  )
}
