/*
 * Requests an upload URL through Apollo. reservationID, question and the FormType enum value are
 * written by the variables adapter, and the response adapter builds Data with a GetSignedURL
 * object holding two strings. No fragments are used, so GetSignedURL holds its fields directly.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetSignedURLQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetSignedURLQuery_VariablesAdapter
import com.apollographql.apollo.tornera.selections.GetSignedURLQuerySelections
import com.apollographql.apollo.tornera.type.FormType

/**
 * Reads an upload URL for the photo answering question of the form type on reservationID.
 */
data class GetSignedURLQuery(
  val reservationID: String,
  val question: String,
  val type: FormType
) : Query<GetSignedURLQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // All three variables are required, so each is written; type is written through its enum form.
    GetSignedURLQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetSignedURLQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetSignedURLQuerySelections.__root)
    .build()

  data class Data(
    val getSignedURL: GetSignedURL
  ) : Query.Data

  /**
   * url and preSignedURL are both non-null, so Data cannot hold a response that lacks either one.
   */
  data class GetSignedURL(
    val url: String,
    val preSignedURL: String
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "655d5ca6a1f843359af992a51a76242b44ed50e41687ff8f1806f2711c7460a7"

    /**
     * All three variables are required (!), so no instance can leave one out.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getSignedURL(${'$'}reservationID: String!, ${'$'}question: String!, ${'$'}type: FormType!) { getSignedURL(reservationID: ${'$'}reservationID, question: ${'$'}question, type: ${'$'}type) { url preSignedURL } }"

    const val OPERATION_NAME: String = "getSignedURL"
  }
}
