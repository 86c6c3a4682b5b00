/*
 * Describes the four Customer fields that the CustomerFields fragment requests, all non-null
 * strings, matching the CustomerFields data class, whose properties are all non-null too.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString

/**
 * Compiled selections of the CustomerFields fragment on Customer, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object CustomerFieldsSelections {
  /**
   * Because every entry is notNull, a customer returned with a null phone or email fails the read;
   * loosening one here would also mean making the matching CustomerFields property nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
