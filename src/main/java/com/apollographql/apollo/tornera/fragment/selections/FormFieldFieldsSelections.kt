/*
 * Describes the FormFieldFields fragment on JobReviewFormField: the scalar fields of a review form
 * field plus two nested objects, answer choices and logic, whose own fields come from
 * MultiAnswerChoiceFieldsSelections and FormLogicFieldsSelections. FormPageFieldsSelections nests
 * this object in turn, so the selections form a chain of form, page, field and logic. The private
 * lists come first so they are built before __root captures them.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.JobReviewFormLogic
import com.apollographql.apollo.tornera.type.JobReviewMultiAnswerChoice
import com.apollographql.apollo.tornera.type.JobReviewQuestionType

/**
 * Compiled selections of the FormFieldFields fragment on JobReviewFormField, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object FormFieldFieldsSelections {
  /**
   * Pairs __typename with a spread whose only possible type is JobReviewMultiAnswerChoice, so each
   * choice element gets the MultiAnswerChoiceFields selections.
   */
  private val __answerChoices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JobReviewMultiAnswerChoice",
      possibleTypes = listOf("JobReviewMultiAnswerChoice")
    ).selections(
      selections = MultiAnswerChoiceFieldsSelections.__root
    ).build()
  )

  /**
   * Uses the same pattern for the logic object, delegating to FormLogicFieldsSelections when the
   * typename is JobReviewFormLogic.
   */
  private val __logic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JobReviewFormLogic",
      possibleTypes = listOf("JobReviewFormLogic")
    ).selections(
      selections = FormLogicFieldsSelections.__root
    ).build()
  )

  /**
   * type, id, label, required and hidden are notNull; img and logic may be null. imgText and
   * answerChoices use notNull().list(), so each list may be null as a whole, but when present none
   * of its elements may be null, and a field with no choices can come back as null or as an empty
   * list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = JobReviewQuestionType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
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
      name = "required",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hidden",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "answerChoices",
      type = JobReviewMultiAnswerChoice.type.notNull().list()
    ).selections(
      selections = __answerChoices
    ).build(),
    CompiledField.Builder(
      name = "logic",
      type = JobReviewFormLogic.type
    ).selections(
      selections = __logic
    ).build()
  )
}
