/*
 * Writes userId, the single variable of its query, into the variables object the caller has
 * opened.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.FetchTwilioAccessTokenQuery

/**
 * Writes the variables of FetchTwilioAccessTokenQuery under the names its document declares.
 */
object FetchTwilioAccessTokenQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: FetchTwilioAccessTokenQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name must come before the value, because JsonWriter pairs each value with the name
    // written just before it.
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
