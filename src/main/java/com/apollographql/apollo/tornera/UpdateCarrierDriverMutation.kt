/*
 * Describes a GraphQL mutation that sends one UpdateDriverInput and gets the updated driver back
 * as a CarrierDriverFields fragment. The instance holds the input, and serializeVariables passes
 * it to the variables adapter. adapter() and rootField() describe how the response is parsed into
 * Data and which selections it covers. The companion constants back id(), document() and name().
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.adapter.UpdateCarrierDriverMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.UpdateCarrierDriverMutation_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.CarrierDriverFields
import com.apollographql.apollo.tornera.selections.UpdateCarrierDriverMutationSelections
import com.apollographql.apollo.tornera.type.UpdateDriverInput

/**
 * The whole input object travels as one variable, $input, which the document declares non-null as
 * UpdateDriverInput!.
 */
public data class UpdateCarrierDriverMutation(
  public val input: UpdateDriverInput,
) : Mutation<UpdateCarrierDriverMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = UpdateCarrierDriverMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> =
      UpdateCarrierDriverMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation type, with child selections
   * taken from UpdateCarrierDriverMutationSelections.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(UpdateCarrierDriverMutationSelections.__root)
    .build()

  public data class Data(
    public val updateDriver: UpdateDriver,
  ) : Mutation.Data

  public data class UpdateDriver(
    public val __typename: String,
    public val carrierDriverFields: CarrierDriverFields,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "648a41ed18c1168913e31d2c1ddab2908bd9e6f065cb624ce9cb1db2630fec4e"

    /**
     * The document carries the CarrierDriverFields fragment that it spreads. The escaped \$ keeps
     * the variable marker literal inside the Kotlin string.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation updateCarrierDriver(\$input: UpdateDriverInput!) { updateDriver(input: \$input) { __typename ...CarrierDriverFields } }  fragment CarrierDriverFields on User { id firstName lastName phone status receiveTexts email }"

    public const val OPERATION_NAME: String = "updateCarrierDriver"
  }
}
