/*
 * Describes the createCarrierDriver mutation. The CreateDriverInput is its single variable, and
 * serializeVariables passes it to the variables adapter. adapter() parses the reply into Data, and
 * CreateDriver keeps the new user's CarrierDriverFields. Because this is a data class, instances
 * with equal input are equal.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.CreateCarrierDriverMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.CreateCarrierDriverMutation_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.CarrierDriverFields
import com.apollographql.apollo.tornera.selections.CreateCarrierDriverMutationSelections
import com.apollographql.apollo.tornera.type.CreateDriverInput

/**
 * Creates a carrier driver from input and returns the new driver.
 */
data class CreateCarrierDriverMutation(
  val input: CreateDriverInput
) : Mutation<CreateCarrierDriverMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole instance, and withDefaultValues is forwarded unchanged.
    CreateCarrierDriverMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CreateCarrierDriverMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(CreateCarrierDriverMutationSelections.__root)
    .build()

  /**
   * The property is named after the server field createDriver, not the operation name
   * createCarrierDriver. It is non-null, so Data always holds the new driver.
   */
  data class Data(
    val createDriver: CreateDriver
  ) : Mutation.Data

  /**
   * __typename sits beside the CarrierDriverFields spread, whose fields live in
   * carrierDriverFields.
   */
  data class CreateDriver(
    val __typename: String,
    val carrierDriverFields: CarrierDriverFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "8b5727f33343559d002b77126bb42b2252bb9fbdf4dfac7f04bedb79ef5a3f55"

    /**
     * CarrierDriverFields is declared on User and selects only leaf fields, so no further
     * fragments are appended.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation createCarrierDriver(${'$'}input: CreateDriverInput!) { createDriver(input: ${'$'}input) { __typename ...CarrierDriverFields } }  fragment CarrierDriverFields on User { id firstName lastName phone status receiveTexts email }"

    /**
     * Must equal the name after mutation, which differs from the field createDriver.
     */
    const val OPERATION_NAME: String = "createCarrierDriver"
  }
}
