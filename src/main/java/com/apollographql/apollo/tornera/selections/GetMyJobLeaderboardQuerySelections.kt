/*
 * Describes the selection tree of the personal job leaderboard query: a non-null root field
 * without arguments whose object selects __typename and the PersonalLeaderboard fragment fields.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.PersonalLeaderboardFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.PersonalLeaderboard

internal object GetMyJobLeaderboardQuerySelections {
  /**
   * Reuses PersonalLeaderboardFieldsSelections.__root, the same list the rating leaderboard tree
   * uses, so changes to that fragment affect both queries.
   */
  private val __getMyJobLeaderboard: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "PersonalLeaderboard",
          possibleTypes = listOf("PersonalLeaderboard")
      )
      .selections(PersonalLeaderboardFieldsSelections.__root)
      .build()
  )

  /**
   * __root captures __getMyJobLeaderboard, so that property must stay declared first.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getMyJobLeaderboard",
          type = PersonalLeaderboard.type.notNull()
      )
      .selections(__getMyJobLeaderboard)
      .build()
  )
}
