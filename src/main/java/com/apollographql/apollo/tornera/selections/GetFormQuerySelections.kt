/*
 * Describes the selection tree of the form query. The root field, jobReviewForm, takes two
 * arguments from variables and selects __typename plus the shared form fragment fields. The
 * private list is built first so that __root can reference it during object initialization.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.FormFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.JobReviewForm
import com.apollographql.apollo.tornera.type.Query

internal object GetFormQuerySelections {
  /**
   * __typename lets the runtime check the JobReviewForm type condition before it applies the
   * fields from FormFieldsSelections.__root.
   */
  private val __jobReviewForm: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "JobReviewForm",
          possibleTypes = listOf("JobReviewForm")
      )
      .selections(FormFieldsSelections.__root)
      .build()
  )

  /**
   * The argument jobSlotID is bound to the variable jobSlotIDs, whose name differs, so renaming
   * either side must keep this pairing. reservationID maps to the variable with the same name.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "jobReviewForm",
          type = JobReviewForm.type.notNull()
      )
      .arguments(listOf(
          CompiledArgument.Builder(
              Query.__jobReviewForm_jobSlotID
          )
          .value(CompiledVariable(name = "jobSlotIDs"))
          .build(),
          CompiledArgument.Builder(
              Query.__jobReviewForm_reservationID
          )
          .value(CompiledVariable(name = "reservationID"))
          .build()
      ))
      .selections(__jobReviewForm)
      .build()
  )
}
