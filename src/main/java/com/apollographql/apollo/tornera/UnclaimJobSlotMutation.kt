/*
 * Describes one GraphQL mutation that sends a slot id and a flag as variables and expects the slot
 * back as a JobSlotFields fragment. The instance carries the variables, and serializeVariables
 * hands them to the variables adapter. document() and id() supply the operation text and its
 * identifier. adapter() and rootField() tell the client how to parse the response into Data and
 * which selection tree it covers. The companion object holds the strings these methods return.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.adapter.UnclaimJobSlotMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.UnclaimJobSlotMutation_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.JobSlotFields
import com.apollographql.apollo.tornera.selections.UnclaimJobSlotMutationSelections

public data class UnclaimJobSlotMutation(
  public val id: String,
  public val includeReviewed: Boolean,
) : Mutation<UnclaimJobSlotMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = UnclaimJobSlotMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * obj() wraps the response adapter for the whole data object. Field parsing stays in
   * UnclaimJobSlotMutation_ResponseAdapter.
   */
  public override fun adapter(): Adapter<Data> = UnclaimJobSlotMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Mutation type, so the selection tree from
   * UnclaimJobSlotMutationSelections starts at the top of the response.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(UnclaimJobSlotMutationSelections.__root)
    .build()

  public data class Data(
    public val unclaimJobSlot: UnclaimJobSlot,
  ) : Mutation.Data

  /**
   * __typename is kept beside the fragment data because the document requests __typename next to
   * ...JobSlotFields.
   */
  public data class UnclaimJobSlot(
    public val __typename: String,
    public val jobSlotFields: JobSlotFields,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "61a3a06ccbe98891e2ebfbf778994d2a7c04b44963970f63f2d93985d0b67f68"

    /**
     * Each dollar sign is escaped, as \$ or as ${'$'}, so the string holds literal GraphQL
     * variable markers. The document lists every fragment that JobSlotFields reaches.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation unclaimJobSlot(\$id: ID!, \$includeReviewed: Boolean!) { unclaimJobSlot(id: \$id) { __typename ...JobSlotFields } }  fragment PhotoFields on Image { id url }  fragment UserSlotFields on User { id firstName lastName phone photo { __typename ...PhotoFields } }  fragment PriceFields on Price { amount currency }  fragment BonusFields on Bonus { type amount { __typename ...PriceFields } }  fragment CoordinateFields on Coordinates { lat lng }  fragment TimeLogFields on TimeLog { status start startTimezone startCoordinates { __typename ...CoordinateFields } end endTimezone endCoordinates { __typename ...CoordinateFields } }  fragment JobSlotFields on JobSlot { id skill claimable clockInDatetime clockInTimezone clockOutDatetime clockOutTimezone user { __typename ...UserSlotFields } pay { __typename ...PriceFields } bonuses { __typename ...BonusFields } timeLog { __typename ...TimeLogFields } reviewed @include(if: ${'$'}includeReviewed) assignmentMethod }"

    public const val OPERATION_NAME: String = "unclaimJobSlot"
  }
}
