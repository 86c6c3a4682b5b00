/*
 * Writes the six variables of PostPreMoveFormMutation as JSON name and value pairs in a fixed
 * order: the reservation ID, two Booleans, the missing equipment list and two lists of image
 * strings. Each value goes through the adapter that matches its declared type.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.PostPreMoveFormMutation
import com.apollographql.apollo.tornera.type.adapter.EquipmentType_ResponseAdapter

object PostPreMoveFormMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: PostPreMoveFormMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("reservationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.reservationID)
    writer.name("wasTruckOnTime")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.wasTruckOnTime)
    writer.name("hasFullEquipmentSet")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasFullEquipmentSet)
    writer.name("missingEquipment")
    // Each element of the list is written by EquipmentType_ResponseAdapter; an empty list still
    // writes an empty JSON array.
    EquipmentType_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.missingEquipment)
    writer.name("load_images")
    // Neither image list is wrapped in nullable(), so StringAdapter writes each element as a
    // string.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.load_images)
    writer.name("unload_images")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.unload_images)
  }
}
