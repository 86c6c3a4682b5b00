/*
 * Describes what the claimJobSlot mutation reads back: a non-null JobSlot, picked by the single id
 * variable. Its body is __typename plus the shared JobSlot fragment selections, the same layout
 * the assign mutation uses, so both results share one fragment shape.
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

object ClaimJobSlotMutationSelections {
  /**
   * __typename is selected next to the fragment so the runtime can test the object's type against
   * possibleTypes, here only "JobSlot", before it applies the fragment's fields.
   */
  private val __claimJobSlot: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JobSlot",
      possibleTypes = listOf("JobSlot")
    ).selections(JobSlotFieldsSelections.__root).build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "claimJobSlot",
      type = JobSlot.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__claimJobSlot_id).value(CompiledVariable("id")).build(),
    )).selections(__claimJobSlot).build(),
  )
}
