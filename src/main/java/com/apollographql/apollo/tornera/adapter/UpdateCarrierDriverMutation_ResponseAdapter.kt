/*
 * Converts the update-driver mutation response between JSON and its model. Data requires one
 * object field, updateDriver, and passes it to UpdateDriver. UpdateDriver takes __typename,
 * rewinds to the object's start and gives the whole object to the carrier-driver fragment adapter.
 * toJson mirrors that order: __typename is written first, then the fragment's fields are added, so
 * both adapters share one JSON object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.UpdateCarrierDriverMutation
import com.apollographql.apollo.tornera.fragment.CarrierDriverFieldsImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateCarrierDriverMutation_ResponseAdapter {
  object Data : Adapter<UpdateCarrierDriverMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCarrierDriverMutation.Data {
      var _updateDriver: UpdateCarrierDriverMutation.UpdateDriver? = null
      while (true) {
        if (reader.selectName(RESPONSE_NAMES) != 0) break
        // The buffered object wrapper is required for the rewind inside UpdateDriver to work.
        _updateDriver = UpdateDriver.obj(true).fromJson(reader, customScalarAdapters)
      }

      return UpdateCarrierDriverMutation.Data(
        updateDriver = _updateDriver ?: missingField(reader, "updateDriver")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCarrierDriverMutation.Data) {
      writer.name("updateDriver")
      UpdateDriver.obj(true).toJson(writer, customScalarAdapters, value.updateDriver)
    }

    val RESPONSE_NAMES: List<String> = listOf("updateDriver")
  }

  object UpdateDriver : Adapter<UpdateCarrierDriverMutation.UpdateDriver> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCarrierDriverMutation.UpdateDriver {
      var __typename: String? = null
      while (true) {
        if (reader.selectName(RESPONSE_NAMES) != 0) break
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment adapter needs every name in the object, including those the loop above
      // already consumed, so the reader goes back to the object's start.
      reader.rewind()
      val carrierDriverFields = CarrierDriverFieldsImpl_ResponseAdapter.CarrierDriverFields.fromJson(reader, customScalarAdapters)

      // A missing __typename throws through missingField even though the fragment has already been
      // parsed.
      return UpdateCarrierDriverMutation.UpdateDriver(
        __typename = __typename ?: missingField(reader, "__typename"),
        carrierDriverFields = carrierDriverFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCarrierDriverMutation.UpdateDriver) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the object the caller opened, next to __typename, not into a
      // nested object.
      CarrierDriverFieldsImpl_ResponseAdapter.CarrierDriverFields.toJson(writer, customScalarAdapters, value.carrierDriverFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
