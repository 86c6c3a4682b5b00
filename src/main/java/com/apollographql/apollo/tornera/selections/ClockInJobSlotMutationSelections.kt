/*
 * Describes the clockInJobSlot mutation: one nullable JobSlotResult field, called with three
 * variables, from which only the non-null jobSlotID string is read back.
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

object ClockInJobSlotMutationSelections {
  private val __clockInJobSlot: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jobSlotID",
      type = GraphQLString.type.notNull()
    ).build(),
  )

  /**
   * Each CompiledVariable names an operation variable, so clockInDateTime, clockInTimezone and
   * jobSlotID are filled in from the variables sent with the request rather than fixed here.
   * Renaming one means renaming the operation's variable too.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clockInJobSlot",
      type = JobSlotResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__clockInJobSlot_clockInDateTime).value(CompiledVariable("clockInDateTime")).build(),
      CompiledArgument.Builder(Mutation.__clockInJobSlot_clockInTimezone).value(CompiledVariable("clockInTimezone")).build(),
      CompiledArgument.Builder(Mutation.__clockInJobSlot_jobSlotID).value(CompiledVariable("jobSlotID")).build(),
    )).selections(__clockInJobSlot).build(),
  )
}
