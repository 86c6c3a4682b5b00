/*
 * Describes the FormPageFields fragment on JobReviewFormPage: the page's identifiers, type, title,
 * image data, exclude flag and its list of form fields, read through FormFieldFieldsSelections. It
 * sits between FormFieldsSelections, which nests pages, and FormFieldFieldsSelections, which
 * describes each field.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.JobReviewFormField
import com.apollographql.apollo.tornera.type.PageQuestionType

/**
 * Compiled selections of the FormPageFields fragment on JobReviewFormPage, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object FormPageFieldsSelections {
  /**
   * Gives each field element __typename and a spread limited to JobReviewFormField, so the field
   * selections apply to every element of that type.
   */
  private val __fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JobReviewFormField",
      possibleTypes = listOf("JobReviewFormField")
    ).selections(
      selections = FormFieldFieldsSelections.__root
    ).build()
  )

  /**
   * id, relationID, exclude and fields are required; type, title and img may be null. imgText may
   * be null as a whole but may not contain null strings, while fields must be a list with no null
   * elements. type uses the PageQuestionType schema type, not String.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "relationID",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = PageQuestionType.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "img",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imgText",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "exclude",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fields",
      type = JobReviewFormField.type.notNull().list().notNull()
    ).selections(
      selections = __fields
    ).build()
  )
}
