/*
 * Writes includeReviewed, the sole variable of GetClaimableJobsQuery, as a JSON boolean.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetClaimableJobsQuery

/**
 * Writes the variables of GetClaimableJobsQuery under the names its document declares.
 */
object GetClaimableJobsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetClaimableJobsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // BooleanAdapter writes true or false after the key. includeReviewed is non-null, so no null
    // case arises.
    writer.name("includeReviewed")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeReviewed)
  }
}
