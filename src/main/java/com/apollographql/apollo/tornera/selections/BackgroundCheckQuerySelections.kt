/*
 * Describes the backgroundCheck query's shape: a nullable BGCheck field with one required string,
 * value, beneath it.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.BGCheck
import com.apollographql.apollo.tornera.type.GraphQLString

object BackgroundCheckQuerySelections {
  /**
   * If backgroundCheck comes back null, this sub-list is never reached; value must be non-null
   * only when the object exists.
   */
  private val __backgroundCheck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "backgroundCheck",
      type = BGCheck.type
    ).selections(__backgroundCheck).build(),
  )
}
