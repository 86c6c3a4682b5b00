/*
 * Describes the updatePhotoLink mutation's result as one non-null String field, with no arguments
 * and no nested selections.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString

public object UpdatePhotoLinkMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updatePhotoLink",
      type = GraphQLString.type.notNull()
    ).build()
  )

}
