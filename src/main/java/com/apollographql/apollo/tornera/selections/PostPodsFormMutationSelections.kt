/*
 * Lays out the postPodsForm mutation as a single nullable Boolean field fed by the moveAnswers and
 * reservationID variables. The names inside CompiledVariable are looked up among the operation's
 * variables by name, so they must match the names the operation declares.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Mutation

public object PostPodsFormMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postPodsForm",
      type = GraphQLBoolean.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.__postPodsForm_moveAnswers)
              .value(CompiledVariable("moveAnswers"))
              .build(),
          CompiledArgument.Builder(Mutation.__postPodsForm_reservationID)
              .value(CompiledVariable("reservationID"))
              .build()
        ))
        .build()
    )
}
