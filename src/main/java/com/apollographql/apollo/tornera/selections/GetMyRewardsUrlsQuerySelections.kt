/*
 * Describes the selection tree of the rewards URLs query: one non-null root object without
 * arguments whose two scalar fields are selected directly, with no fragment and no __typename.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.RewardsUrls

internal object GetMyRewardsUrlsQuerySelections {
  /**
   * Both fields are non-null: redeemURL is a String and redeemablePoints is an Int.
   */
  private val __getMyRewardsUrls: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "redeemURL",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledField.Builder(
          name = "redeemablePoints",
          type = GraphQLInt.type.notNull()
      )
      .build()
  )

  /**
   * Declared after __getMyRewardsUrls, which it captures during object initialization.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getMyRewardsUrls",
          type = RewardsUrls.type.notNull()
      )
      .selections(__getMyRewardsUrls)
      .build()
  )
}
