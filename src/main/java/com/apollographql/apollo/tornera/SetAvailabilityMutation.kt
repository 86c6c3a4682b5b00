/*
 * Submits a list of availability blocks through a GraphQL mutation and reads back the stored
 * blocks. serializeVariables writes the list as the single input variable, adapter() parses the
 * reply into Data, and each returned item carries the AvailabilityFields fragment.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.SetAvailabilityMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.SetAvailabilityMutation_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.AvailabilityFields
import com.apollographql.apollo.tornera.selections.SetAvailabilityMutationSelections
import com.apollographql.apollo.tornera.type.AvailabilityInput

/**
 * Submits the availability blocks in input and returns the stored blocks.
 */
data class SetAvailabilityMutation(
  val input: List<AvailabilityInput>
) : Mutation<SetAvailabilityMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // input is one variable holding the whole list, and its items may not be null.
    SetAvailabilityMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SetAvailabilityMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(SetAvailabilityMutationSelections.__root)
    .build()

  /**
   * Both the list and its items are non-null, so a reply with no blocks is an empty list.
   */
  data class Data(
    val setAvailability: List<SetAvailability>
  ) : Mutation.Data

  /**
   * Each block's id, start and end with their time zones, and flags such as available, submitted
   * and blackout are read through availabilityFields.
   */
  data class SetAvailability(
    val __typename: String,
    val availabilityFields: AvailabilityFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "a4a85d7944fc2ea14a0ebb1bc07dcedb4e5a0e5e81f57361b4c214a8d0ce8b53"

    val OPERATION_DOCUMENT: String
      get() = "mutation setAvailability(${'$'}input: [AvailabilityInput!]!) { setAvailability(input: ${'$'}input) { __typename ...AvailabilityFields } }  fragment AvailabilityFields on Availability { id startsAt startTimezone endsAt endTimezone available submitted quantity blackout }"

    const val OPERATION_NAME: String = "setAvailability"
  }
}
