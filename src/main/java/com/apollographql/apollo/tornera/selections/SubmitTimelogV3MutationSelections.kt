/*
 * Describes the response shape of the submitTimeV3 mutation. It takes the same ten variable-bound
 * arguments as the V2 selections, but each list entry is a TimeLogWithSlot instead of a JobSlot.
 * The nested list pairs __typename with a fragment whose fields come from
 * TimeLogWithSlotFieldsSelections.__root. The Apollo runtime reads __root first and descends into
 * that nested list for every element of the returned list.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.TimeLogWithSlotFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Mutation
import com.apollographql.apollo.tornera.type.TimeLogWithSlot

public object SubmitTimelogV3MutationSelections {
  /**
   * This must stay above __root, because properties of an object initialize in source order.
   * Otherwise __root would read this property before it is set and capture null. The fragment
   * lists only TimeLogWithSlot as a possible type, so it matches when the returned __typename
   * equals that name.
   */
  private val __submitTimeV3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TimeLogWithSlot",
      possibleTypes = listOf("TimeLogWithSlot")
    )
        .selections(TimeLogWithSlotFieldsSelections.__root)
        .build()
  )

  /**
   * The outer list is non-null, but any single TimeLogWithSlot element may be null, because
   * notNull wraps only the list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "submitTimeV3",
      type = TimeLogWithSlot.type.list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__submitTimeV3_dispute).apply {
        // Each argument definition comes from Mutation, and its value is resolved by variable name
        // when the operation runs.
        value(CompiledVariable("dispute"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV3_endCoordinates).apply {
        value(CompiledVariable("endCoordinates"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV3_endDate).apply {
        value(CompiledVariable("endDate"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV3_endTime).apply {
        value(CompiledVariable("endTime"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV3_jobSlotIDs).apply {
        value(CompiledVariable("jobSlotIDs"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV3_reason).apply {
        value(CompiledVariable("reason"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV3_startCoordinates).apply {
        value(CompiledVariable("startCoordinates"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV3_startDate).apply {
        value(CompiledVariable("startDate"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV3_startTime).apply {
        value(CompiledVariable("startTime"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV3_teamSlotIDs).apply {
        value(CompiledVariable("teamSlotIDs"))
      }.build()
    ))
        .selections(__submitTimeV3)
        .build()
  )

}
