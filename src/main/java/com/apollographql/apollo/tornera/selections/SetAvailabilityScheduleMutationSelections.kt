/*
 * Describes the putUserAvailabilitySchedule mutation field. It takes schedule and user_id from
 * operation variables of the same names and returns a nullable AvailabilityScheduleResult. The
 * result's fields are not listed here. They come from AvailabilityScheduleFieldsSelections through
 * a fragment, so changing that shared list also changes what this mutation reads.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.AvailabilityScheduleFieldsSelections
import com.apollographql.apollo.tornera.type.AvailabilityScheduleResult
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Mutation

public object SetAvailabilityScheduleMutationSelections {
  /**
   * Nested under putUserAvailabilitySchedule, with __typename first so the fragment's
   * AvailabilityScheduleResult condition can be checked. When the result itself comes back null,
   * none of these selections are read.
   */
  private val putUserAvailabilitySchedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "AvailabilityScheduleResult",
      possibleTypes = listOf("AvailabilityScheduleResult")
    )
        .selections(AvailabilityScheduleFieldsSelections.__root)
        .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "putUserAvailabilitySchedule",
      type = AvailabilityScheduleResult.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.__putUserAvailabilitySchedule_schedule)
              .value(CompiledVariable("schedule"))
              .build(),
          CompiledArgument.Builder(Mutation.__putUserAvailabilitySchedule_user_id)
              .value(CompiledVariable("user_id"))
              .build()
        ))
        .selections(putUserAvailabilitySchedule)
        .build()
    )
}
