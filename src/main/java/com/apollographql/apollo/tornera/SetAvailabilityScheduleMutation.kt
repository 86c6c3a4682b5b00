/*
 * Stores a weekly schedule for one user through a GraphQL mutation and reads back the stored
 * schedule. The operation name setAvailabilitySchedule differs from its root field
 * putUserAvailabilitySchedule. serializeVariables writes user_id and schedule, and adapter()
 * parses the reply into Data, whose result carries the AvailabilityScheduleFields fragment.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.SetAvailabilityScheduleMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.SetAvailabilityScheduleMutation_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.AvailabilityScheduleFields
import com.apollographql.apollo.tornera.selections.SetAvailabilityScheduleMutationSelections
import com.apollographql.apollo.tornera.type.ScheduleFragment

/**
 * Stores the weekly availability schedule of user_id.
 */
data class SetAvailabilityScheduleMutation(
  val user_id: String,
  val schedule: List<ScheduleFragment>
) : Mutation<SetAvailabilityScheduleMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // user_id keeps its snake_case name as property, variable and argument alike.
    SetAvailabilityScheduleMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SetAvailabilityScheduleMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(SetAvailabilityScheduleMutationSelections.__root)
    .build()

  /**
   * Nullable, so callers must handle a reply that holds no stored schedule.
   */
  data class Data(
    val putUserAvailabilitySchedule: PutUserAvailabilitySchedule?
  ) : Mutation.Data

  /**
   * The stored user_id and each fragment's start_time, end_time and day_of_week are read through
   * availabilityScheduleFields.
   */
  data class PutUserAvailabilitySchedule(
    val __typename: String,
    val availabilityScheduleFields: AvailabilityScheduleFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "9240e2c26e17105575a84aefd06f4c65817fd3a0edfa0df9ace16394387a80d9"

    val OPERATION_DOCUMENT: String
      get() = "mutation setAvailabilitySchedule(${'$'}user_id: String!, ${'$'}schedule: [ScheduleFragment!]!) { putUserAvailabilitySchedule(user_id: ${'$'}user_id, schedule: ${'$'}schedule) { __typename ...AvailabilityScheduleFields } }  fragment AvailabilityScheduleFields on AvailabilityScheduleResult { user_id schedule_fragments { start_time end_time day_of_week } }"

    const val OPERATION_NAME: String = "setAvailabilitySchedule"
  }
}
