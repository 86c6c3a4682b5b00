/*
 * Describes a GraphQL mutation that sends a phone number, a verification code and a new password,
 * and reads back a user id and a success flag. serializeVariables hands this instance to the
 * variables adapter, so the three constructor values become the operation's variables. adapter()
 * returns the parser that turns the response JSON into Data and its nested EndSMSPasswordReset.
 * id(), name() and document() return the companion constants, and rootField() anchors the
 * selection tree at the schema's Mutation type.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.EndSMSPasswordResetMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.EndSMSPasswordResetMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.EndSMSPasswordResetMutationSelections

/**
 * End SMS Password Resets by confirming the user's phone number and verification code
 */
data class EndSMSPasswordResetMutation(val phone_number: String, val verification_code: String, val new_password: String) : Mutation<EndSMSPasswordResetMutation.Data> {
  /**
   * Returns the same literal as OPERATION_ID, so the two must be changed together, along with
   * OPERATION_DOCUMENT.
   */
  override fun id(): String = "07414b4ab070e74aa1cbb4a5b749a97572cc48279eb8725779ae8e2835db4925"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "endSMSPasswordReset"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    EndSMSPasswordResetMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = EndSMSPasswordResetMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.apollographql.apollo.tornera.type.Mutation.type
    ).selections(EndSMSPasswordResetMutationSelections.__root).build()
  }

  /**
   * endSMSPasswordReset is nullable, so callers must handle a reply in which that field came back
   * null.
   */
  data class Data(
    val endSMSPasswordReset: EndSMSPasswordReset?
  ) : Mutation.Data

  data class EndSMSPasswordReset(
    val user_id: String,
    val success: Boolean
  )

  companion object {
    const val OPERATION_ID: String = "07414b4ab070e74aa1cbb4a5b749a97572cc48279eb8725779ae8e2835db4925"

    /**
     * In this raw string each ${'$'} produces a literal dollar sign. That way $phone_number
     * reaches the server as a GraphQL variable reference rather than being treated as a Kotlin
     * string template.
     */
    val OPERATION_DOCUMENT: String
      get() = """mutation endSMSPasswordReset(${'$'}phone_number: String!, ${'$'}verification_code: String!, ${'$'}new_password: String!) { endSMSPasswordReset(phone_number: ${'$'}phone_number, verification_code: ${'$'}verification_code, new_password: ${'$'}new_password) { user_id success } }"""

    const val OPERATION_NAME: String = "endSMSPasswordReset"
  }
}
