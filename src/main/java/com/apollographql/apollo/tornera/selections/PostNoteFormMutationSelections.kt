/*
 * Describes the postNoteForm mutation as one nullable Boolean field at the root. It takes
 * moveAnswers and reservationID from operation variables with those same names. Nothing is
 * selected under the field, because a scalar result has no subfields to read.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Mutation

public object PostNoteFormMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postNoteForm",
      type = GraphQLBoolean.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.__postNoteForm_moveAnswers)
              .value(CompiledVariable("moveAnswers"))
              .build(),
          CompiledArgument.Builder(Mutation.__postNoteForm_reservationID)
              .value(CompiledVariable("reservationID"))
              .build()
        ))
        .build()
    )
}
