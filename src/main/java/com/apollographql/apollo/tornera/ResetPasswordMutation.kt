/*
 * Sets a new password through a GraphQL mutation that takes a code, an email and the new password,
 * and reads back a nullable Boolean. serializeVariables writes the three strings as required
 * variables, and adapter() parses the reply into Data.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.ResetPasswordMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.ResetPasswordMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.ResetPasswordMutationSelections

/**
 * Sets newPassword for email, proven by the reset code.
 */
data class ResetPasswordMutation(
  val code: String,
  val email: String,
  val newPassword: String
) : Mutation<ResetPasswordMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes code, email and newPassword; all are String!, so none may be left out.
    ResetPasswordMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ResetPasswordMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(ResetPasswordMutationSelections.__root)
    .build()

  /**
   * Nullable; treat null apart from false.
   */
  data class Data(
    val resetPassword: Boolean?
  ) : Mutation.Data

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "b00728b8b659d474150671de98fe1e0ffeb314f26965ff0c1293717058d3261a"

    /**
     * Each variable is passed to the argument of the same name, so the three are wired one to one.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation resetPassword(${'$'}code: String!, ${'$'}email: String!, ${'$'}newPassword: String!) { resetPassword(code: ${'$'}code, email: ${'$'}email, newPassword: ${'$'}newPassword) }"

    const val OPERATION_NAME: String = "resetPassword"
  }
}
