/*
 * Converts the single Boolean result of InventoryWalkThroughFormMutation between JSON and its Data
 * object in both directions. Data.fromJson reads the optional "inventoryWalkThroughForm" key, and
 * toJson writes it back.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.InventoryWalkThroughFormMutation

public object InventoryWalkThroughFormMutation_ResponseAdapter {
  public object Data : Adapter<InventoryWalkThroughFormMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("inventoryWalkThroughForm")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InventoryWalkThroughFormMutation.Data {
      var inventoryWalkThroughForm: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts a JSON null as well as true or false.
          0 -> inventoryWalkThroughForm = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check, so an absent key and an explicit null both produce a null
      // inventoryWalkThroughForm.
      return InventoryWalkThroughFormMutation.Data(
        inventoryWalkThroughForm = inventoryWalkThroughForm
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InventoryWalkThroughFormMutation.Data) {
      writer.name("inventoryWalkThroughForm")
      // A null value is written as JSON null under the key.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.inventoryWalkThroughForm)
    }
  }
}
