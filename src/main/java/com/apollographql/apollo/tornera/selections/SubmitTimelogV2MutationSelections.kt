/*
 * Describes the response shape of the submitTimeV2 mutation as a tree of compiled selections. The
 * root field takes ten arguments, each bound to the operation variable with the same name, and
 * returns a list of JobSlot entries. Each entry selects __typename and pulls in the fields of
 * JobSlotFieldsSelections.__root through a fragment on JobSlot. Runtime code that walks a
 * response, such as the Apollo normalized cache, starts at __root and follows the nested selection
 * lists.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.JobSlotFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.JobSlot
import com.apollographql.apollo.tornera.type.Mutation

public object SubmitTimelogV2MutationSelections {
  /**
   * This is declared above __root because object properties initialize from top to bottom. If it
   * were moved below __root, __root would capture null here. __typename is selected so that each
   * returned object can be matched against the JobSlot type condition.
   */
  private val __submitTimeV2: List<CompiledSelection> = listOf(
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
   * list().notNull() makes the list itself non-null, while its JobSlot elements stay nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "submitTimeV2",
      type = JobSlot.type.list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__submitTimeV2_dispute).apply {
        // Only the variable name is stored here, and its value is looked up in the operation's
        // variables. This string must therefore match the variable declared in the operation.
        value(CompiledVariable("dispute"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV2_endCoordinates).apply {
        value(CompiledVariable("endCoordinates"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV2_endDate).apply {
        value(CompiledVariable("endDate"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV2_endTime).apply {
        value(CompiledVariable("endTime"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV2_jobSlotIDs).apply {
        value(CompiledVariable("jobSlotIDs"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV2_reason).apply {
        value(CompiledVariable("reason"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV2_startCoordinates).apply {
        value(CompiledVariable("startCoordinates"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV2_startDate).apply {
        value(CompiledVariable("startDate"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV2_startTime).apply {
        value(CompiledVariable("startTime"))
      }.build(),
      CompiledArgument.Builder(Mutation.__submitTimeV2_teamSlotIDs).apply {
        value(CompiledVariable("teamSlotIDs"))
      }.build()
    ))
        .selections(__submitTimeV2)
        .build()
  )

}
