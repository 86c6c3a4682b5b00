/*
 * Describes the fetchTwilioAccessTokenQuery GraphQL query, which looks up a user by id and reads
 * back one token string. Variables go out through serializeVariables, which hands userId to the
 * variables adapter. The response comes back through adapter(), producing nested Data, User and
 * TwilioAccessToken objects. rootField() builds the selection tree starting at the schema's Query
 * type.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.FetchTwilioAccessTokenQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.FetchTwilioAccessTokenQuery_VariablesAdapter
import com.apollographql.apollo.tornera.selections.FetchTwilioAccessTokenQuerySelections

/**
 * userId is sent as $userId, typed ID! in the document, so it is always written as a required
 * value.
 */
data class FetchTwilioAccessTokenQuery(
  val userId: String
) : Query<FetchTwilioAccessTokenQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
      FetchTwilioAccessTokenQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = FetchTwilioAccessTokenQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.apollographql.apollo.tornera.type.Query.type)
          .selections(FetchTwilioAccessTokenQuerySelections.__root).build()

  /**
   * user, twilioAccessToken and token are all declared non-null, so a reply in which any of them
   * is null cannot be represented by Data.
   */
  data class Data(
    val user: User
  ) : Query.Data

  data class User(
    val twilioAccessToken: TwilioAccessToken
  )

  data class TwilioAccessToken(
    val token: String
  )

  companion object {
    const val OPERATION_ID: String =
        "585009aaa0c8f89058a8e47b4505f67089e49feaba11002f54f8a9ccc2650aa8"

    const val OPERATION_NAME: String = "fetchTwilioAccessToken"

    val OPERATION_DOCUMENT: String = buildString {
      append("query fetchTwilioAccessToken(${'$'}userId: ID!) { user(id: ${'$'}userId) { twilioAccessToken { token } } }")
    }
  }
}
