/*
 * Converts a location fragment between JSON and its Kotlin data classes. The top-level adapter
 * reads five fields in any order and then requires all of them. The address, coordinates and
 * property-info values go through nested adapters, which read __typename, rewind to the start of
 * the same object, and pass the whole object to a separate fragment adapter. Writing mirrors this:
 * __typename first, then the fragment adapter's names in the same object.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LocationFieldsImpl_ResponseAdapter {
  object LocationFields : Adapter<com.apollographql.apollo.tornera.fragment.LocationFields> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson match on those
     * numbers, so reordering entries means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "address",
      "coordinates",
      "timezone",
      "propertyInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.LocationFields {
      var _id: String? = null
      var _address: com.apollographql.apollo.tornera.fragment.LocationFields.Address? = null
      var _coordinates: com.apollographql.apollo.tornera.fragment.LocationFields.Coordinates? =
          null
      var _timezone: String? = null
      var _propertyInfo: com.apollographql.apollo.tornera.fragment.LocationFields.PropertyInfo? =
          null
      // Reads name/value pairs until selectName yields something other than 0 to 4; fields may
      // arrive in any order, and a repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The true argument asks for a buffered object reader, which Address.fromJson needs
          // because it rewinds to the start of this object.
          1 -> _address = Address.obj(true).fromJson(reader, customScalarAdapters)
          2 -> _coordinates =
              Coordinates.obj(true).fromJson(reader, customScalarAdapters)
          3 -> _timezone = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _propertyInfo =
              PropertyInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Presence is checked only after the whole object is read; missingField never returns, which
      // lets each variable be used as non-null in the constructor call below.
      if (_id == null) {
        missingField(reader, "id")
      }
      if (_address == null) {
        missingField(reader, "address")
      }
      if (_coordinates == null) {
        missingField(reader, "coordinates")
      }
      if (_timezone == null) {
        missingField(reader, "timezone")
      }
      if (_propertyInfo == null) {
        missingField(reader, "propertyInfo")
      }
      return com.apollographql.apollo.tornera.fragment.LocationFields(
          id = _id,
          address = _address,
          coordinates = _coordinates,
          timezone = _timezone,
          propertyInfo = _propertyInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.LocationFields
    ) {
      // Writes only name/value pairs; opening and closing the surrounding object is left to the
      // caller, such as the obj wrapper.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("address")
      // Uses the same obj(true) wrapper as fromJson, so each nested value is written as its own
      // JSON object.
      Address.obj(true).toJson(writer, customScalarAdapters, value.address)
      writer.name("coordinates")
      Coordinates.obj(true).toJson(writer, customScalarAdapters, value.coordinates)
      writer.name("timezone")
      StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
      writer.name("propertyInfo")
      PropertyInfo.obj(true).toJson(writer, customScalarAdapters, value.propertyInfo)
    }
  }

  object PropertyInfo : Adapter<com.apollographql.apollo.tornera.fragment.LocationFields.PropertyInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.LocationFields.PropertyInfo {
      var __typename: String? = null
      // For {"__typename": "X", "a": 1}, __typename becomes X here, while a is left for the
      // fragment adapter to read after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the first name of this object so the fragment adapter sees every field,
      // including any the loop passed over; this relies on the buffered reader from obj(true).
      reader.rewind()
      val _propertyInfoFields =
          PropertyInfoFieldsImpl_ResponseAdapter.PropertyInfoFields.fromJson(reader,
              customScalarAdapters)

      // Runs after the fragment adapter, so an error raised inside that adapter surfaces before a
      // missing type name would.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.LocationFields.PropertyInfo(
          __typename = __typename,
          propertyInfoFields = _propertyInfoFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.LocationFields.PropertyInfo
    ) {
      // The fragment adapter adds its fields right after __typename in the same object, so the
      // output is one flat object, not a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PropertyInfoFieldsImpl_ResponseAdapter.PropertyInfoFields.toJson(writer, customScalarAdapters,
          value.propertyInfoFields)
    }
  }

  object Address : Adapter<com.apollographql.apollo.tornera.fragment.LocationFields.Address> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.LocationFields.Address {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in PropertyInfo: AddressFields re-reads this object from its first name.
      reader.rewind()
      val _addressFields =
          AddressFieldsImpl_ResponseAdapter.AddressFields.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.LocationFields.Address(
          __typename = __typename,
          addressFields = _addressFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.LocationFields.Address
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AddressFieldsImpl_ResponseAdapter.AddressFields.toJson(writer, customScalarAdapters,
          value.addressFields)
    }
  }

  object Coordinates : Adapter<com.apollographql.apollo.tornera.fragment.LocationFields.Coordinates> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.LocationFields.Coordinates {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in PropertyInfo, so CoordinateFields reads the whole object.
      reader.rewind()
      val _coordinateFields =
          CoordinateFieldsImpl_ResponseAdapter.CoordinateFields.fromJson(reader,
              customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.LocationFields.Coordinates(
          __typename = __typename,
          coordinateFields = _coordinateFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.LocationFields.Coordinates
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CoordinateFieldsImpl_ResponseAdapter.CoordinateFields.toJson(writer, customScalarAdapters,
          value.coordinateFields)
    }
  }
}
