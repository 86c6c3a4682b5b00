/*
 * Describes the postJobReviewAnswers mutation as one nullable Boolean field at the root. Its three
 * arguments, jobSlotIDs, pageAnswers and reservationID, each take the operation variable of the
 * same name. The single public list, __root, is the whole description. It holds no mutable state
 * and is built once, when the object is first used.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Mutation

public object PostJobReviewAnswersMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postJobReviewAnswers",
      type = GraphQLBoolean.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.__postJobReviewAnswers_jobSlotIDs)
              .value(CompiledVariable("jobSlotIDs"))
              .build(),
          CompiledArgument.Builder(Mutation.__postJobReviewAnswers_pageAnswers)
              .value(CompiledVariable("pageAnswers"))
              .build(),
          CompiledArgument.Builder(Mutation.__postJobReviewAnswers_reservationID)
              .value(CompiledVariable("reservationID"))
              .build()
        ))
        .build()
    )
}
