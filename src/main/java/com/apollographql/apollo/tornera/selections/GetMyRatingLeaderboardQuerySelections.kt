/*
 * Describes the selection tree of the personal rating leaderboard query: a non-null root field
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

internal object GetMyRatingLeaderboardQuerySelections {
  /**
   * Shares PersonalLeaderboardFieldsSelections.__root with the job leaderboard tree. Its only
   * difference from that tree is the root field name.
   */
  private val __getMyRatingLeaderboard: List<CompiledSelection> = listOf(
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
   * Declared after __getMyRatingLeaderboard, which it captures while the object initializes.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getMyRatingLeaderboard",
          type = PersonalLeaderboard.type.notNull()
      )
      .selections(__getMyRatingLeaderboard)
      .build()
  )
}
