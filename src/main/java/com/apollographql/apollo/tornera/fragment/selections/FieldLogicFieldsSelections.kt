/*
 * Lists the three JobReviewFieldLogic fields that the FieldLogicFields fragment requests: two
 * lists of strings and a boolean.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLString

/**
 * Compiled selections of the FieldLogicFields fragment on JobReviewFieldLogic, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object FieldLogicFieldsSelections {
  /**
   * The two lists use notNull().list().notNull(), so each list must be present and none of its
   * strings may be null, though a list may be empty. actionFieldHide is a required boolean.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fieldOrAnswerChoiceValue",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "actionFieldIds",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "actionFieldHide",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
