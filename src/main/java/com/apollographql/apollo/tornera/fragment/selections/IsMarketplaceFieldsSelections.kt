/*
 * Lists the three IsMarketplace fields that the IsMarketplaceFields fragment requests, keyed by
 * their snake_case schema names.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLString

/**
 * Compiled selections of the IsMarketplaceFields fragment on IsMarketplace, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object IsMarketplaceFieldsSelections {
  /**
   * Only account_code is notNull; market_code and is_market_place may be null, so a null
   * is_market_place reads as a value distinct from false.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account_code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "market_code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "is_market_place",
      type = GraphQLBoolean.type
    ).build()
  )
}
