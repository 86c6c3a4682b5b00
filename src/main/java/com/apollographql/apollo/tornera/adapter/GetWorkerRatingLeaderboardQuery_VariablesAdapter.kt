/*
 * Writes marketCode for GetWorkerRatingLeaderboardQuery in the same form as the job leaderboard
 * adapter, as one string pair.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetWorkerRatingLeaderboardQuery

/**
 * Writes the variables of GetWorkerRatingLeaderboardQuery under the names its document declares.
 */
object GetWorkerRatingLeaderboardQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetWorkerRatingLeaderboardQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // marketCode is a non-null String, so a JSON string, never null, follows the key.
    writer.name("marketCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.marketCode)
  }
}
