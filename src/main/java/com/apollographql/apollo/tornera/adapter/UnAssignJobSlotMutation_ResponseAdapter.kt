/*
 * Parses and writes the JSON response of the unassign-job-slot mutation, whose data object holds a
 * single required boolean. fromJson loops over the field names it recognises and then requires
 * that the boolean was read. toJson writes the same single field back.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.tornera.UnAssignJobSlotMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UnAssignJobSlotMutation_ResponseAdapter {
  object Data : Adapter<UnAssignJobSlotMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnAssignJobSlotMutation.Data {
      var _unassignJobSlot: Boolean? = null
      while (true) {
        // selectName gives the position of the current name in RESPONSE_NAMES, and any result
        // other than 0 ends the loop.
        if (reader.selectName(RESPONSE_NAMES) != 0) break
        _unassignJobSlot = BooleanAdapter.fromJson(reader, customScalarAdapters)
      }

      // If the field never appeared, missingField throws instead of building a Data with a default
      // value.
      return UnAssignJobSlotMutation.Data(
        unassignJobSlot = _unassignJobSlot ?: missingField(reader, "unassignJobSlot")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnAssignJobSlotMutation.Data) {
      writer.name("unassignJobSlot")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.unassignJobSlot)
    }

    val RESPONSE_NAMES: List<String> = listOf("unassignJobSlot")
  }
}
