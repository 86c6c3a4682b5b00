/*
 * Describes the clockOutJobSlot mutation: a nullable JobSlotResult field, called with the
 * clock-out time, timezone and jobSlotID variables, from which only jobSlotID is read back.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.JobSlotResult
import com.apollographql.apollo.tornera.type.Mutation

object ClockOutJobSlotMutationSelections {
  /**
   * A null clockOutJobSlot result stops the walk at the field itself; jobSlotID is required only
   * when a result object comes back.
   */
  private val __clockOutJobSlot: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jobSlotID",
      type = GraphQLString.type.notNull()
    ).build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clockOutJobSlot",
      type = JobSlotResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__clockOutJobSlot_clockOutDateTime).value(CompiledVariable("clockOutDateTime")).build(),
      CompiledArgument.Builder(Mutation.__clockOutJobSlot_clockOutTimezone).value(CompiledVariable("clockOutTimezone")).build(),
      CompiledArgument.Builder(Mutation.__clockOutJobSlot_jobSlotID).value(CompiledVariable("jobSlotID")).build(),
    )).selections(__clockOutJobSlot).build(),
  )
}
