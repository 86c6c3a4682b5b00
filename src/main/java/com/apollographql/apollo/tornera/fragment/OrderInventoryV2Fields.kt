/*
 * Holds one order-inventory record: a required room-based flag, optional notes, and optional
 * access flags, rooms and extra items. Each nested entry pairs its __typename with fields read by
 * another fragment's adapter.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class OrderInventoryV2Fields(
    val isRoomBasedInventory: Boolean,
    val accessFlags: AccessFlags?,
    val rooms: List<Room?>?,
    val additionalItems: List<AdditionalItem?>?,
    val notes: String?
) : Fragment.Data {
  data class Room(
    val __typename: String,
    val roomInventoryFields: RoomInventoryFields
  )

  data class AdditionalItem(
    val __typename: String,
    val additionalInventoryFields: AdditionalInventoryFields
  )

  data class AccessFlags(
    val __typename: String,
    val accessFlagFields: AccessFlagFields
  )
}
