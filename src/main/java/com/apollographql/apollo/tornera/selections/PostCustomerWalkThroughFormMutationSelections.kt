/*
 * Describes the response shape of a mutation that posts a customer walk-through form. It is one
 * nullable Boolean field, postCustomerWalkThroughForm, which takes moveAnswers and reservationID
 * from operation variables of the same names and has nothing selected beneath it.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Mutation

object PostCustomerWalkThroughFormMutationSelections {
  /**
   * The type has no notNull, so a null result is allowed alongside true and false.
   */
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "postCustomerWalkThroughForm",
      type = GraphQLBoolean.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__postCustomerWalkThroughForm_moveAnswers
      ).value(CompiledVariable("moveAnswers")).build(),
      CompiledArgument.Builder(
        Mutation.__postCustomerWalkThroughForm_reservationID
      ).value(CompiledVariable("reservationID")).build()
    )).build()
  )
}
