/*
 * Builds, as a tree of Apollo compiled selections, the shape the assignJobSlot mutation reads
 * back: one non-null JobSlot field called with the input and jobSlotID variables. Its body asks
 * for __typename and spreads the shared JobSlot fragment selections. The private child list is
 * built first and handed to __root, which Apollo's runtime walks, for example when it normalizes
 * the response into its cache.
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

object AssignJobSlotMutationSelections {
  /**
   * Declared above __root because object properties initialize top-down; if the order were
   * swapped, __root would read this list before it is set.
   */
  private val __assignJobSlot: List<CompiledSelection> = listOf(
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
      name = "assignJobSlot",
      type = JobSlot.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__assignJobSlot_input).value(CompiledVariable("input")).build(),
      CompiledArgument.Builder(Mutation.__assignJobSlot_jobSlotID).value(CompiledVariable("jobSlotID")).build(),
    )).selections(__assignJobSlot).build(),
  )
}
