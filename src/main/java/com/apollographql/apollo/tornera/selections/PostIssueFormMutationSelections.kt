/*
 * Describes the response shape of a mutation that posts an issue form. It is built like the
 * customer walk-through mutation: a nullable Boolean postIssueForm field fed by the moveAnswers
 * and reservationID variables.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Mutation

object PostIssueFormMutationSelections {
  /**
   * No selections follow the arguments, since a Boolean leaf has no sub-fields.
   */
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "postIssueForm",
      type = GraphQLBoolean.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__postIssueForm_moveAnswers
      ).value(CompiledVariable("moveAnswers")).build(),
      CompiledArgument.Builder(
        Mutation.__postIssueForm_reservationID
      ).value(CompiledVariable("reservationID")).build()
    )).build()
  )
}
