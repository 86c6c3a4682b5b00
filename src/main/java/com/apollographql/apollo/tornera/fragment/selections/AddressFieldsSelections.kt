/*
 * Declares the six address fields that the AddressFields fragment requests on Address, each a
 * String wrapped in notNull. The runtime checks these descriptors when it reads a response or the
 * cache, so every field here is mandatory.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString

/**
 * Compiled selections of the AddressFields fragment on Address, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object AddressFieldsSelections {
  /**
   * Every entry, line2 included, is notNull, so a response in which any of the six is null or
   * missing fails to read for the whole fragment rather than yielding a partial address.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "line1",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "line2",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "region",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
