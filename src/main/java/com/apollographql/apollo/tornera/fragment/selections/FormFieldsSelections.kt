/*
 * Describes the FormFields fragment on JobReviewForm: an optional id and a required list of pages,
 * each read through FormPageFieldsSelections. It is the top of the nested selections for form,
 * page and field.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.JobReviewFormPage

/**
 * Compiled selections of the FormFields fragment on JobReviewForm, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object FormFieldsSelections {
  /**
   * Each page element carries __typename, so the spread with type condition JobReviewFormPage
   * applies to it.
   */
  private val __pages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JobReviewFormPage",
      possibleTypes = listOf("JobReviewFormPage")
    ).selections(
      selections = FormPageFieldsSelections.__root
    ).build()
  )

  /**
   * pages is notNull at both levels, so the form must return a list, possibly empty, with no null
   * pages; only id may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "pages",
      type = JobReviewFormPage.type.notNull().list().notNull()
    ).selections(
      selections = __pages
    ).build()
  )
}
