/*
 * Archives one carrier driver through a GraphQL mutation whose operation name,
 * removeCarrierDriver, differs from its root field, archiveDriver. The whole ArchiveDriverInput
 * object is one variable written by serializeVariables, and adapter() reads the archived driver
 * into Data, with its fields in the CarrierDriverFields fragment.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.RemoveCarrierDriverMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.RemoveCarrierDriverMutation_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.CarrierDriverFields
import com.apollographql.apollo.tornera.selections.RemoveCarrierDriverMutationSelections
import com.apollographql.apollo.tornera.type.ArchiveDriverInput

/**
 * Archives the carrier driver named in input and returns the archived driver.
 */
data class RemoveCarrierDriverMutation(
  val input: ArchiveDriverInput
) : Mutation<RemoveCarrierDriverMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    RemoveCarrierDriverMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RemoveCarrierDriverMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(RemoveCarrierDriverMutationSelections.__root)
    .build()

  /**
   * archiveDriver is non-null, so Data always holds a driver.
   */
  data class Data(
    val archiveDriver: ArchiveDriver
  ) : Mutation.Data

  /**
   * The fragment is declared on User, so the returned driver's id, names, phone, status,
   * receiveTexts and email are read through carrierDriverFields.
   */
  data class ArchiveDriver(
    val __typename: String,
    val carrierDriverFields: CarrierDriverFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "c3241c445e961f49ba4e24b52237559dfcb5522cd89a286180aeab2e6dd1c81f"

    val OPERATION_DOCUMENT: String
      get() = "mutation removeCarrierDriver(${'$'}input: ArchiveDriverInput!) { archiveDriver(input: ${'$'}input) { __typename ...CarrierDriverFields } }  fragment CarrierDriverFields on User { id firstName lastName phone status receiveTexts email }"

    /**
     * Not the root field name; the server matches it against the name after the mutation keyword.
     */
    const val OPERATION_NAME: String = "removeCarrierDriver"
  }
}
