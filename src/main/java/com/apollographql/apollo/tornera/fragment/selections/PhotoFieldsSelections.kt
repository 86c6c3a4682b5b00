/*
 * Selects a photo's non-null ID and non-null url string; with no nested objects, it needs no
 * sub-selections, fragment spreads or other selection objects.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLID
import com.apollographql.apollo.tornera.type.GraphQLString

@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object PhotoFieldsSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
