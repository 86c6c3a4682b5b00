/*
 * Describes the FormLogicFields fragment on JobReviewFormLogic: two lists of rules, one of field
 * logic and one of page logic, whose fields come from FieldLogicFieldsSelections and
 * PageLogicFieldsSelections. Both child lists are declared above __root so they are built before
 * it refers to them.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.JobReviewFieldLogic
import com.apollographql.apollo.tornera.type.JobReviewPageLogic

/**
 * Compiled selections of the FormLogicFields fragment on JobReviewFormLogic, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object FormLogicFieldsSelections {
  /**
   * Each field rule carries __typename so that the JobReviewFieldLogic spread can be matched
   * against it.
   */
  private val __fieldLogic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JobReviewFieldLogic",
      possibleTypes = listOf("JobReviewFieldLogic")
    ).selections(
      selections = FieldLogicFieldsSelections.__root
    ).build()
  )

  /**
   * Uses the same pattern for page rules, delegating to PageLogicFieldsSelections when the
   * typename is JobReviewPageLogic.
   */
  private val __pageLogic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JobReviewPageLogic",
      possibleTypes = listOf("JobReviewPageLogic")
    ).selections(
      selections = PageLogicFieldsSelections.__root
    ).build()
  )

  /**
   * Both lists use notNull().list(), so either list may be null as a whole, but once present
   * neither may contain a null element.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fieldLogic",
      type = JobReviewFieldLogic.type.notNull().list()
    ).selections(
      selections = __fieldLogic
    ).build(),
    CompiledField.Builder(
      name = "pageLogic",
      type = JobReviewPageLogic.type.notNull().list()
    ).selections(
      selections = __pageLogic
    ).build()
  )
}
