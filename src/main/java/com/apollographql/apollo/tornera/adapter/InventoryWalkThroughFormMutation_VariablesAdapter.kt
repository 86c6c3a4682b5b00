/*
 * Writes the mutation's variables as name/value pairs in a fixed order: the reservation ID, four
 * Boolean flags, then the room inventory list. Each value goes through its own adapter from
 * StringAdapter, BooleanAdapter or InputRoomInventory_InputAdapter.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.InventoryWalkThroughFormMutation
import com.apollographql.apollo.tornera.type.adapter.InputRoomInventory_InputAdapter

public object InventoryWalkThroughFormMutation_VariablesAdapter {
  /**
   * Writes only names and values, so the caller must already have opened the enclosing JSON object
   * and must close it afterwards.
   */
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: InventoryWalkThroughFormMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("reservationID")
    // StringAdapter is the non-null adapter, so reservationID is always written as a string.
    StringAdapter.toJson(writer, customScalarAdapters, value.reservationID)
    writer.name("elevator")
    // BooleanAdapter writes a plain true or false for each of the four flags.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.elevator)
    writer.name("elevatorReserved")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.elevatorReserved)
    writer.name("greaterNumberOfStairs")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.greaterNumberOfStairs)
    writer.name("longWalkToTruck")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.longWalkToTruck)
    writer.name("roomInventory")
    // The entries are not wrapped in nullable(), so every room inventory entry must be non-null. An
    // empty list is written as [].
    InputRoomInventory_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.roomInventory)
  }
}
