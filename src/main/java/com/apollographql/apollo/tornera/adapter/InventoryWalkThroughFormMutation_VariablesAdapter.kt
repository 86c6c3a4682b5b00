package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.InventoryWalkThroughFormMutation
import com.apollographql.apollo.tornera.type.adapter.InputRoomInventory_InputAdapter

/**
 * Writes the mutation variables as name/value pairs into an object the caller has already opened.
 */
public object InventoryWalkThroughFormMutation_VariablesAdapter {
  /**
   * withDefaultValues is not read here. Every variable is always written.
   */
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: InventoryWalkThroughFormMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("reservationID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.reservationID)
    writer.name("elevator")
    // The four flags go through the non-null BooleanAdapter, so each one is always sent as true or
    // false.
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.elevator)
    writer.name("elevatorReserved")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.elevatorReserved)
    writer.name("greaterNumberOfStairs")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.greaterNumberOfStairs)
    writer.name("longWalkToTruck")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.longWalkToTruck)
    writer.name("roomInventory")
    // The entries are not wrapped in _nullable, so every room inventory entry must be non-null. An
    // empty list is written as [].
    Adapters._list(Adapters._obj(InputRoomInventory_InputAdapter)).toJson(writer, customScalarAdapters, value.roomInventory)
  }
}
