/*
 * Describes the unclaimJobSlot mutation, which takes one id argument and returns a single JobSlot.
 * The nested selections read __typename and then the shared JobSlotFieldsSelections.__root fields
 * through a fragment on JobSlot. Unlike the timelog mutations, the result is one object rather
 * than a list.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.JobSlotFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.JobSlot
import com.apollographql.apollo.tornera.type.Mutation

public object UnclaimJobSlotMutationSelections {
  /**
   * This is declared before __root so that it is already initialized when __root is built.
   */
  private val __unclaimJobSlot: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JobSlot",
      possibleTypes = listOf("JobSlot")
    )
        .selections(JobSlotFieldsSelections.__root)
        .build()
  )

  /**
   * JobSlot.type.notNull() means the field never yields null, so the object's fields are always
   * read.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unclaimJobSlot",
      type = JobSlot.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__unclaimJobSlot_id).apply {
        value(CompiledVariable("id"))
      }.build()
    ))
        .selections(__unclaimJobSlot)
        .build()
  )

}
