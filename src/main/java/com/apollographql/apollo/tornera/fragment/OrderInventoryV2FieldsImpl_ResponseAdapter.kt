/*
 * Converts OrderInventoryV2Fields to and from JSON using Apollo's Adapter interface. The top
 * adapter reads the five response keys by name and passes accessFlags, rooms and additionalItems
 * to the three nested adapters through obj(true) wrappers. Each nested adapter first reads only
 * __typename, then rewinds the reader so the matching fragment adapter reads the same object
 * again. In this way both the type name and the fragment's fields come from one JSON object.
 * Writing mirrors this: __typename goes first, then the fragment adapter adds its keys to the same
 * object.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object OrderInventoryV2FieldsImpl_ResponseAdapter {
  /**
   * Reads and writes the whole record; only isRoomBasedInventory must be present, and the four
   * other keys may be absent or null.
   */
  object OrderInventoryV2Fields : Adapter<com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields> {
    /**
     * The index of each name is the branch taken in fromJson's when, so reordering this list
     * without the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("isRoomBasedInventory", "accessFlags", "rooms",
        "additionalItems", "notes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields {
      // Each field starts null so a key never seen can be told apart from one that was read; keys
      // may arrive in any order.
      var isRoomBasedInventory: Boolean? = null
      var accessFlags: com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.AccessFlags? = null
      var rooms: List<com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.Room?>? = null
      var additionalItems:
          List<com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.AdditionalItem?>? = null
      var notes: String? = null
      // Loops until selectName returns an index outside this list, which ends the reading of known
      // keys.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isRoomBasedInventory = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) hands the nested adapter a buffered reader, which its rewind call relies on.
          1 -> accessFlags = AccessFlags.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Both null layers matter: "rooms": null yields null, while [null, {...}] yields a
          // two-entry list whose first entry is null.
          2 -> rooms =
              Room.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> additionalItems =
              AdditionalItem.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> notes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing isRoomBasedInventory makes missingField throw instead of building a record; the
      // other fields pass through as read, or null when absent.
      return com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields(
        isRoomBasedInventory = isRoomBasedInventory ?: missingField(reader, "isRoomBasedInventory"),
        accessFlags = accessFlags,
        rooms = rooms,
        additionalItems = additionalItems,
        notes = notes
      )
    }

    /**
     * Writes all five keys every time, in RESPONSE_NAMES order, and writes null for an absent
     * optional value rather than dropping the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields) {
      writer.name("isRoomBasedInventory")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isRoomBasedInventory)

      writer.name("accessFlags")
      AccessFlags.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.accessFlags)

      writer.name("rooms")
      Room.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.rooms)

      writer.name("additionalItems")
      AdditionalItem.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.additionalItems)

      writer.name("notes")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.notes)
    }
  }

  /**
   * Builds a Room from one JSON object read twice: once here for __typename and once by the
   * RoomInventoryFields adapter.
   */
  object Room : Adapter<com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.Room> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.Room {
      var __typename: String? = null
      // Keys other than __typename are not stored here; the fragment adapter reads them after the
      // rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Runs after the rewind, so this adapter sees the whole object from its first key,
      // __typename included.
      val roomInventoryFields = RoomInventoryFieldsImpl_ResponseAdapter.RoomInventoryFields.fromJson(
          reader, customScalarAdapters)

      // __typename is required; if the object lacks it, missingField throws even though the
      // fragment fields were already read.
      return com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.Room(
        __typename = __typename ?: missingField(reader, "__typename"),
        roomInventoryFields = roomInventoryFields
      )
    }

    /**
     * Writes no object braces; these keys go into the object opened by the obj wrapper, so the
     * fragment's keys sit beside __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.Room) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      RoomInventoryFieldsImpl_ResponseAdapter.RoomInventoryFields.toJson(writer,
          customScalarAdapters, value.roomInventoryFields)
    }
  }

  /**
   * Uses the same two-pass read as Room, with AdditionalInventoryFields supplying the fragment
   * part.
   */
  object AdditionalItem :
      Adapter<com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.AdditionalItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.AdditionalItem {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Without the rewind above, this read would start after the keys the loop already consumed.
      val additionalInventoryFields =
          AdditionalInventoryFieldsImpl_ResponseAdapter.AdditionalInventoryFields.fromJson(reader,
          customScalarAdapters)

      return com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.AdditionalItem(
        __typename = __typename ?: missingField(reader, "__typename"),
        additionalInventoryFields = additionalInventoryFields
      )
    }

    /**
     * Writes __typename, then lets AdditionalInventoryFields append its own keys to the same open
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.AdditionalItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AdditionalInventoryFieldsImpl_ResponseAdapter.AdditionalInventoryFields.toJson(writer,
          customScalarAdapters, value.additionalInventoryFields)
    }
  }

  /**
   * Uses the same two-pass read as Room; the AccessFlagFields adapter reads the object again after
   * the rewind.
   */
  object AccessFlags :
      Adapter<com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.AccessFlags> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.AccessFlags {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Receives the reader positioned back at the object's start, so it can pick out the access
      // flag keys the loop skipped.
      val accessFlagFields =
          AccessFlagFieldsImpl_ResponseAdapter.AccessFlagFields.fromJson(reader, customScalarAdapters)

      return com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.AccessFlags(
        __typename = __typename ?: missingField(reader, "__typename"),
        accessFlagFields = accessFlagFields
      )
    }

    /**
     * Output mirrors fromJson: __typename first, then the fragment's keys in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields.AccessFlags) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AccessFlagFieldsImpl_ResponseAdapter.AccessFlagFields.toJson(writer, customScalarAdapters,
          value.accessFlagFields)
    }
  }
}
