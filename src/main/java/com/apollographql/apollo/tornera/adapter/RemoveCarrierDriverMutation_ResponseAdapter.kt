/*
 * Parses and writes the RemoveCarrierDriverMutation response, whose Data holds one archiveDriver
 * object made of __typename plus the CarrierDriverFields fragment. Data.fromJson reads
 * archiveDriver through ArchiveDriver wrapped in obj(true), which buffers the object so
 * ArchiveDriver can read it twice: once for __typename and again, after rewind(), for the
 * fragment. toJson mirrors this by writing __typename and then letting the fragment adapter add
 * its fields to the same object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.RemoveCarrierDriverMutation
import com.apollographql.apollo.tornera.fragment.CarrierDriverFieldsImpl_ResponseAdapter

object RemoveCarrierDriverMutation_ResponseAdapter {
  object ArchiveDriver : Adapter<RemoveCarrierDriverMutation.ArchiveDriver> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCarrierDriverMutation.ArchiveDriver {
      var _typename: String? = null
      while (true) {
        // Only __typename is picked out in this first pass; the object's other fields are left for
        // the fragment adapter that reads after the rewind.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // This second read depends on the buffered reader that obj(true) in Data supplies.
      val _carrierDriverFields = CarrierDriverFieldsImpl_ResponseAdapter.CarrierDriverFields.fromJson(reader, customScalarAdapters)
      return RemoveCarrierDriverMutation.ArchiveDriver(
        __typename = _typename ?: missingField(reader, "__typename"), 
        carrierDriverFields = _carrierDriverFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveCarrierDriverMutation.ArchiveDriver) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name() call comes before this, because the fragment adapter writes its own field names
      // into the object already open for __typename.
      CarrierDriverFieldsImpl_ResponseAdapter.CarrierDriverFields.toJson(writer, customScalarAdapters, value.carrierDriverFields)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  object Data : Adapter<RemoveCarrierDriverMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCarrierDriverMutation.Data {
      var _archiveDriver: RemoveCarrierDriverMutation.ArchiveDriver? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole archiveDriver object before ArchiveDriver.fromJson runs,
          // which is what lets that method rewind.
          0 -> _archiveDriver = ArchiveDriver.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // archiveDriver is required, so if the response lacks it, missingField throws rather than
      // returning Data.
      return RemoveCarrierDriverMutation.Data(
        archiveDriver = _archiveDriver ?: missingField(reader, "archiveDriver")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveCarrierDriverMutation.Data) {
      writer.name("archiveDriver")
      ArchiveDriver.obj(true).toJson(writer, customScalarAdapters, value.archiveDriver)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "archiveDriver"
    )
  }
}
