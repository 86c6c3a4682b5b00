/*
 * Describes an order's inventory: a required isRoomBasedInventory flag, optional access flags,
 * optional lists of rooms and additional items, and optional notes. The object fields embed the
 * AccessFlagFields, RoomInventoryFields and AdditionalInventoryFields root lists behind fragments
 * limited to one type each. Apart from that flag, nothing here is required, so every other value
 * may be absent.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.AccessFlags
import com.apollographql.apollo.tornera.type.AdditionalInventory
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.RoomInventory

/**
 * Compiled selections of the OrderInventoryV2Fields fragment on OrderInventoryV2, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object OrderInventoryV2FieldsSelections {
  /**
   * accessFlags is a nullable object. Its selections apply only when __typename reads AccessFlags.
   */
  private val __accessFlags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AccessFlags",
      possibleTypes = listOf("AccessFlags")
    ).selections(
      selections = AccessFlagFieldsSelections.__root
    ).build()
  )

  /**
   * rooms is RoomInventory.type.list() with no notNull, so the list and its entries may both be
   * null; a value like [room, null] fits.
   */
  private val __rooms: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RoomInventory",
      possibleTypes = listOf("RoomInventory")
    ).selections(
      selections = RoomInventoryFieldsSelections.__root
    ).build()
  )

  /**
   * additionalItems has the same nullability as rooms, so both the list and its entries may be
   * null.
   */
  private val __additionalItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AdditionalInventory",
      possibleTypes = listOf("AdditionalInventory")
    ).selections(
      selections = AdditionalInventoryFieldsSelections.__root
    ).build()
  )

  /**
   * isRoomBasedInventory is the only non-null field of the inventory.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isRoomBasedInventory",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "accessFlags",
      type = AccessFlags.type
    ).selections(
      selections = __accessFlags
    ).build(),
    CompiledField.Builder(
      name = "rooms",
      type = RoomInventory.type.list()
    ).selections(
      selections = __rooms
    ).build(),
    CompiledField.Builder(
      name = "additionalItems",
      type = AdditionalInventory.type.list()
    ).selections(
      selections = __additionalItems
    ).build(),
    CompiledField.Builder(
      name = "notes",
      type = GraphQLString.type
    ).build()
  )
}
