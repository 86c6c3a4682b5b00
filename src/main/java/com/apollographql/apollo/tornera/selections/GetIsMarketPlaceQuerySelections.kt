/*
 * Describes the selection tree of the marketplace query: a single nullable root field with no
 * arguments that selects __typename and the IsMarketplace fragment fields.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.IsMarketplaceFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.IsMarketplace

internal object GetIsMarketPlaceQuerySelections {
  /**
   * Selections for the marketplace object. They are declared first because __root captures this
   * list while the object initializes.
   */
  private val __marketplace: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "IsMarketplace",
          possibleTypes = listOf("IsMarketplace")
      )
      .selections(IsMarketplaceFieldsSelections.__root)
      .build()
  )

  /**
   * marketplace is nullable, so null is an accepted response, and the field takes no arguments.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "marketplace",
          type = IsMarketplace.type
      )
      .selections(__marketplace)
      .build()
  )
}
