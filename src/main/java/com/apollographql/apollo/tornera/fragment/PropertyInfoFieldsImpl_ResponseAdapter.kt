/*
 * Converts PropertyInfoFields and its metadata entries to and from JSON. The outer adapter reads
 * keys by index into nullable locals and requires only type, rooms and area. It hands the metadata
 * array to the Metadatum adapter, wrapped for objects, lists and null. toJson writes all nine keys
 * in the same order, nulls included. Neither adapter opens or closes its own object, so the caller
 * or the obj() wrapper must do it.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object PropertyInfoFieldsImpl_ResponseAdapter {
  public object PropertyInfoFields : Adapter<com.apollographql.apollo.tornera.fragment.PropertyInfoFields> {
    /**
     * Positions here are the indices that the when branches in fromJson test, so reordering one
     * without the other assigns values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "rooms",
      "area",
      "garage",
      "attic",
      "basement",
      "stories",
      "floor",
      "metadata"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.PropertyInfoFields {
      var type: String? = null
      var rooms: Int? = null
      var area: Int? = null
      var garage: Int? = null
      var attic: Boolean? = null
      var basement: Boolean? = null
      var stories: Int? = null
      var floor: Int? = null
      var metadata: List<com.apollographql.apollo.tornera.fragment.PropertyInfoFields.Metadatum>? = null
      // The loop stops on the first selectName result outside 0..8. A key seen twice keeps its
      // last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> rooms = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> area = IntAdapter.fromJson(reader, customScalarAdapters)
          // These optional fields accept JSON null and stay null if absent, so an absent key and
          // an explicit null give the same result.
          3 -> garage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> attic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> basement = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> stories = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> floor = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a null array through, list() reads each element, and obj() opens and
          // closes every element object around Metadatum.fromJson, which does neither itself.
          8 -> metadata = Metadatum.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the three non-null properties are checked. missingField does not return, which lets
      // them smart-cast below. For example, {"type":"flat","rooms":3,"area":70} passes and leaves
      // the other six null.
      if (type == null) {
        missingField(reader, "type")
      }
      if (rooms == null) {
        missingField(reader, "rooms")
      }
      if (area == null) {
        missingField(reader, "area")
      }
      return com.apollographql.apollo.tornera.fragment.PropertyInfoFields(
        type = type,
        rooms = rooms,
        area = area,
        garage = garage,
        attic = attic,
        basement = basement,
        stories = stories,
        floor = floor,
        metadata = metadata
      )
    }

    /**
     * Every key is written even when its value is null, so an input without garage comes back out
     * with garage set to null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PropertyInfoFields,
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("rooms")
      IntAdapter.toJson(writer, customScalarAdapters, value.rooms)
      writer.name("area")
      IntAdapter.toJson(writer, customScalarAdapters, value.area)
      writer.name("garage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.garage)
      writer.name("attic")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.attic)
      writer.name("basement")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.basement)
      writer.name("stories")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.stories)
      writer.name("floor")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.floor)
      writer.name("metadata")
      Metadatum.obj().list().nullable().toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  /**
   * Reads and writes one key/value pair and expects to be positioned inside an element object
   * already opened by obj().
   */
  public object Metadatum : Adapter<com.apollographql.apollo.tornera.fragment.PropertyInfoFields.Metadatum> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.PropertyInfoFields.Metadatum {
      var key: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both strings are required. If either is missing, the read ends through missingField.
      if (key == null) {
        missingField(reader, "key")
      }
      if (value == null) {
        missingField(reader, "value")
      }
      return com.apollographql.apollo.tornera.fragment.PropertyInfoFields.Metadatum(
        key = key,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PropertyInfoFields.Metadatum,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
