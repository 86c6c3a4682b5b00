/*
 * Describes the AvailabilityScheduleFields fragment: a nullable user_id and a nullable list of
 * schedule fragments, each with string start and end times and an integer day_of_week. The private
 * child list is declared first because __root refers to it and object properties initialize top
 * down.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.ScheduleFragmentResult

/**
 * Compiled selections of the AvailabilityScheduleFields fragment on AvailabilityScheduleResult, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object AvailabilityScheduleFieldsSelections {
  /**
   * All three child fields are notNull, so every element that is present must carry start_time,
   * end_time and day_of_week.
   */
  private val __schedule_fragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "start_time",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end_time",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "day_of_week",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * schedule_fragments uses list() with no notNull on either level, so the whole list may be null
   * and any element in it may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "schedule_fragments",
      type = ScheduleFragmentResult.type.list()
    ).selections(
      selections = __schedule_fragments
    ).build()
  )
}
