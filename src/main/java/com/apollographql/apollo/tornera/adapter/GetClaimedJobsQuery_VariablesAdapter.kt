/*
 * Writes includeReviewed, the sole variable of GetClaimedJobsQuery, into the variables object in
 * the same form as the claimable-jobs adapter.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetClaimedJobsQuery

/**
 * Writes the variables of GetClaimedJobsQuery under the names its document declares.
 */
object GetClaimedJobsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetClaimedJobsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key matches the query's variable name; a mismatch would leave that variable unset.
    writer.name("includeReviewed")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeReviewed)
  }
}
