/*
 * Describes the GraphQL mutation that starts a password reset by SMS for a phone number, and reads
 * back the user id, the phone number and whether a message was sent. The flow matches other Apollo
 * operations: the variables adapter writes phone_number, and the response adapter turns the
 * returned JSON into Data. The root field, built on the schema's Mutation type, carries the
 * selections for code that walks the result. The operation text, id and name are constants in the
 * companion object.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.StartSMSPasswordResetMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.StartSMSPasswordResetMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.StartSMSPasswordResetMutationSelections

data class StartSMSPasswordResetMutation(
  val phone_number: String
) : Mutation<StartSMSPasswordResetMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The adapter reads phone_number from this instance and writes it under the variable name used
    // in the operation text.
    StartSMSPasswordResetMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = StartSMSPasswordResetMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  ) 
  .selections(StartSMSPasswordResetMutationSelections.__root)  
  .build()

  data class Data(
    val startSMSPasswordReset: StartSMSPasswordReset?
  ) : Mutation.Data

  data class StartSMSPasswordReset(
    val user_id: String,
    val phone_number: String,
    val sent: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "c7d017bbb08450e3c1eb18dc1380518b23bd582e56af0d0dc012c0fabd8e2ede"

    /**
     * The getter returns the same literal on every call, and the selected fields here must stay in
     * step with the properties of StartSMSPasswordReset.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation startSMSPasswordReset(\$phone_number: String!) { startSMSPasswordReset(phone_number: \$phone_number) { user_id phone_number sent } }"

    const val OPERATION_NAME: String = "startSMSPasswordReset"
  }
}
