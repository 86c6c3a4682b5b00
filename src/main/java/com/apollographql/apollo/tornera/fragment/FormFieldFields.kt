/*
 * Form field fragment data made of scalar properties plus optional answer choices and logic, where
 * each nested entry pairs a __typename with the fragment data it wraps; imgText and its elements
 * may be null.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.tornera.type.JobReviewQuestionType

data class FormFieldFields(
  val type: JobReviewQuestionType,
  val id: String,
  val label: String,
  val img: String?,
  val imgText: List<String?>?,
  val required: Boolean,
  val hidden: Boolean,
  val answerChoices: List<AnswerChoice>?,
  val logic: Logic?,
) : Fragment.Data {
  data class Logic(
    val __typename: String,
    val formLogicFields: FormLogicFields,
  )

  data class AnswerChoice(
    val __typename: String,
    val multiAnswerChoiceFields: MultiAnswerChoiceFields,
  )
}
