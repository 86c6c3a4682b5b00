/*
 * Writes marketCode, the one variable of GetWorkerJobLeaderboardQuery, as a JSON string into the
 * variables object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetWorkerJobLeaderboardQuery

/**
 * Writes the variables of GetWorkerJobLeaderboardQuery under the names its document declares.
 */
object GetWorkerJobLeaderboardQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetWorkerJobLeaderboardQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key marketCode must match the query's variable name, or the variable stays unset when
    // the request is read.
    writer.name("marketCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.marketCode)
  }
}
