/*
 * Asks the server, through a GraphQL mutation with a single email variable, to start a password
 * reset, and reads back a nullable Boolean. serializeVariables writes email, and adapter() parses
 * the reply into Data.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.RequestResetPasswordMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.RequestResetPasswordMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.RequestResetPasswordMutationSelections

/**
 * Asks the server to send a password reset code to email.
 */
data class RequestResetPasswordMutation(
  val email: String
) : Mutation<RequestResetPasswordMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes email as the only variable; it is a required String.
    RequestResetPasswordMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RequestResetPasswordMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(RequestResetPasswordMutationSelections.__root)
    .build()

  /**
   * Nullable, so null and false are separate outcomes for the caller.
   */
  data class Data(
    val requestResetPassword: Boolean?
  ) : Mutation.Data

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "45e983108f90a4818f77e9622d5b56849b933aba4e2534e13353aaad9e324e44"

    /**
     * A scalar result, so the document has no selection set or fragments.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation requestResetPassword(${'$'}email: String!) { requestResetPassword(email: ${'$'}email) }"

    const val OPERATION_NAME: String = "requestResetPassword"
  }
}
