/*
 * Converts the ResetContractMutation response between JSON and a Data class with one nullable
 * Boolean, resetContract. fromJson picks that field out by matching names against RESPONSE_NAMES,
 * and toJson writes it back under the same name.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.ResetContractMutation

object ResetContractMutation_ResponseAdapter {
  object Data : Adapter<ResetContractMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetContractMutation.Data {
      var _resetContract: Boolean? = null
      while (true) {
        // Index 0 is resetContract, the only name listed, and any other result ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _resetContract = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent resetContract is not treated as an error and stays null.
      return ResetContractMutation.Data(
        resetContract = _resetContract)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetContractMutation.Data) {
      writer.name("resetContract")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.resetContract)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "resetContract"
    )
  }
}
