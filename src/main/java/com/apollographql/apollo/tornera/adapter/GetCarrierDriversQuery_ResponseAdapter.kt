/*
 * Converts the JSON response of GetCarrierDriversQuery to and from its Kotlin model, with one
 * adapter object per nesting level. Data reads the optional top-level "drivers" object through
 * Drivers, which reads a nullable list of nullable Driver entries. Driver reads only "__typename"
 * itself, then rewinds and passes the same JSON object to the CarrierDriverFields fragment
 * adapter. Each toJson writes the same names in the same order that fromJson reads them.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetCarrierDriversQuery
import com.apollographql.apollo.tornera.fragment.CarrierDriverFieldsImpl_ResponseAdapter
import java.io.IOException

@SuppressWarnings("unused")
object GetCarrierDriversQuery_ResponseAdapter {
  object Data : Adapter<GetCarrierDriversQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "drivers"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCarrierDriversQuery.Data {
      // Stays null if "drivers" is absent or null, and no error is raised because the field is
      // optional in Data.
      var drivers: GetCarrierDriversQuery.Drivers? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A plain obj() without buffering is enough here because Drivers never rewinds, and
          // nullable() turns a JSON null into a Kotlin null.
          0 -> drivers = Drivers.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCarrierDriversQuery.Data(
          drivers = drivers
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCarrierDriversQuery.Data
    ) {
      writer.name("drivers")
      Drivers.obj().nullable().toJson(writer, customScalarAdapters, value.drivers)
    }
  }

  object Drivers : Adapter<GetCarrierDriversQuery.Drivers> {
    val RESPONSE_NAMES: List<String> = listOf(
      "drivers"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCarrierDriversQuery.Drivers {
      // Both the list and its elements may be null, so {"drivers": [null, {...}]} gives a
      // two-element list whose first entry is null.
      var drivers: List<GetCarrierDriversQuery.Driver?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element object, which lets Driver.fromJson call rewind and read
          // the object a second time.
          0 -> drivers =
              Driver.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCarrierDriversQuery.Drivers(
          drivers = drivers
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCarrierDriversQuery.Drivers
    ) {
      writer.name("drivers")
      Driver.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.drivers)
    }
  }

  object Driver : Adapter<GetCarrierDriversQuery.Driver> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCarrierDriversQuery.Driver {
      // Unlike the optional fields above, __typename is required, so if the loop ends without it,
      // missingField raises an error at the return.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields.
      reader.rewind()

      // Because of the rewind, the fragment adapter reads the object from its first key, whatever
      // point the loop above stopped at.
      val carrierDriverFields =
          CarrierDriverFieldsImpl_ResponseAdapter.CarrierDriverFields.fromJson(reader,
          customScalarAdapters)
      return GetCarrierDriversQuery.Driver(
        __typename = __typename ?: missingField(reader, "__typename"),
        carrierDriverFields = carrierDriverFields
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCarrierDriversQuery.Driver
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no nested
      // object around them.
      CarrierDriverFieldsImpl_ResponseAdapter.CarrierDriverFields.toJson(writer,
          customScalarAdapters, value.carrierDriverFields)
    }
  }
}
