/*
 * Reads and writes the ContractFields fragment as the members of a JSON object the caller has
 * already opened. fromJson maps each name to a local by its index in RESPONSE_NAMES and then
 * builds the data class. toJson writes both names back in the same order.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ContractFieldsImpl_ResponseAdapter {
  object ContractFields : Adapter<com.apollographql.apollo.tornera.fragment.ContractFields> {
    val RESPONSE_NAMES: List<String> = listOf(
      "contract_approved",
      "contract_pdf_url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.ContractFields {
      // Neither field is required. An object with neither name present still yields a
      // ContractFields with both values null, and no missingField check is made.
      var contract_approved: Boolean? = null
      var contract_pdf_url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contract_approved = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> contract_pdf_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.tornera.fragment.ContractFields(
        contract_approved = contract_approved,
        contract_pdf_url = contract_pdf_url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.ContractFields
    ) {
      // Both names are always written, with an explicit JSON null where a value is null.
      writer.name("contract_approved")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.contract_approved)
      writer.name("contract_pdf_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contract_pdf_url)
    }
  }
}
