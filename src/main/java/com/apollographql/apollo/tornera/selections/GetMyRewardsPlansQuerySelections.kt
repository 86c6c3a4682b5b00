/*
 * Describes the selection tree of the rewards plans query: a root list field without arguments
 * whose items select __typename and the RewardsPlan fragment fields.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.RewardsPlanFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.RewardsPlan

internal object GetMyRewardsPlansQuerySelections {
  /**
   * Selections applied to each plan in the list. __typename is needed to match the RewardsPlan
   * type condition.
   */
  private val __getMyRewardsPlans: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "RewardsPlan",
          possibleTypes = listOf("RewardsPlan")
      )
      .selections(RewardsPlanFieldsSelections.__root)
      .build()
  )

  /**
   * Read the type from the inside out: non-null RewardsPlan items in a non-null list, so neither
   * the list nor any of its items may be null.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getMyRewardsPlans",
          type = RewardsPlan.type.notNull().list().notNull()
      )
      .selections(__getMyRewardsPlans)
      .build()
  )
}
