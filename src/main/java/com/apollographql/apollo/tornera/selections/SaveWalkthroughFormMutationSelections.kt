/*
 * Describes the saveWalkthroughForm mutation, whose Boolean result is marked non-null, so a null
 * value for it does not fit this shape. The answers argument takes the variable answers. The
 * referenceID argument is filled from the variable named jobID, so the caller supplies the job
 * identifier for that reference.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Mutation

public object SaveWalkthroughFormMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saveWalkthroughForm",
      type = GraphQLBoolean.type.notNull()
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.__saveWalkthroughForm_answers)
              .value(CompiledVariable("answers"))
              .build(),
          CompiledArgument.Builder(Mutation.__saveWalkthroughForm_referenceID)
              .value(CompiledVariable("jobID"))
              .build()
        ))
        .build()
    )
}
