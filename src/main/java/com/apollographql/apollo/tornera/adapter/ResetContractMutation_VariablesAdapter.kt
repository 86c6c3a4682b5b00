/*
 * Writes reservationId, the only variable of ResetContractMutation, into the open variables
 * object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.ResetContractMutation

/**
 * Writes the variables of ResetContractMutation under the names its document declares.
 */
object ResetContractMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: ResetContractMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name reservationId must match the mutation document's variable exactly, including case,
    // or the variable stays unset.
    writer.name("reservationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.reservationId)
  }
}
