/*
 * Converts the CreateCarrierDriverMutation response between JSON and Kotlin. Data finds
 * createDriver and reads it through obj(true), which buffers the nested object. CreateDriver scans
 * that object for __typename, rewinds, and hands the whole object to
 * CarrierDriverFieldsImpl_ResponseAdapter, so the fragment's fields come from the same keys.
 * toJson writes __typename and then the fragment's fields into one object, and obj(true) supplies
 * the surrounding braces.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.CreateCarrierDriverMutation
import com.apollographql.apollo.tornera.fragment.CarrierDriverFieldsImpl_ResponseAdapter

// Response Adapter for CreateCarrierDriverMutation
object CreateCarrierDriverMutation_ResponseAdapter {
  object CreateDriver : Adapter<CreateCarrierDriverMutation.CreateDriver> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCarrierDriverMutation.CreateDriver {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // Without this rewind, the fragment adapter would start where the loop stopped and miss any
      // of its fields that came earlier in the object. The rewind works only because Data buffered
      // the object.
      reader.rewind()
      val carrierDriverFields = CarrierDriverFieldsImpl_ResponseAdapter.CarrierDriverFields.fromJson(reader, customScalarAdapters)

      return CreateCarrierDriverMutation.CreateDriver(
        __typename = __typename ?: missingField(reader, "__typename"),
        carrierDriverFields = carrierDriverFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCarrierDriverMutation.CreateDriver) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename directly inside the createDriver object rather
      // than in a nested one.
      CarrierDriverFieldsImpl_ResponseAdapter.CarrierDriverFields.toJson(writer, customScalarAdapters, value.carrierDriverFields)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

  object Data : Adapter<CreateCarrierDriverMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCarrierDriverMutation.Data {
      var _createDriver: CreateCarrierDriverMutation.CreateDriver? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering is requested here, not in CreateDriver, because the buffered object must
          // exist before CreateDriver.fromJson rewinds it.
          0 -> _createDriver = CreateDriver.obj(true).fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }

      // createDriver is required, so an absent value makes missingField throw.
      return CreateCarrierDriverMutation.Data(
        createDriver = _createDriver ?: missingField(reader, "createDriver")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCarrierDriverMutation.Data) {
      writer.name("createDriver")
      CreateDriver.obj(true).toJson(writer, customScalarAdapters, value.createDriver)
    }

    val RESPONSE_NAMES = listOf("createDriver")
  }
}
