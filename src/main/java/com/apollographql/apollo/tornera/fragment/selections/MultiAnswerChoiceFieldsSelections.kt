/*
 * Selects the id and label of a JobReviewMultiAnswerChoice, both non-null strings. The id is typed
 * as a String, not an ID.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString

/**
 * Compiled selections of the MultiAnswerChoiceFields fragment on JobReviewMultiAnswerChoice, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object MultiAnswerChoiceFieldsSelections {
  /**
   * Flat list, so no __typename is read.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
