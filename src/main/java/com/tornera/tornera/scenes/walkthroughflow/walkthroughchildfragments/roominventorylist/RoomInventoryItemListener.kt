/*
 * Callback a row calls after a tap has flipped its model's checked flag.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.roominventorylist

interface RoomInventoryItemListener {

    fun roomInventoryItemTap(item: RoomInventoryListItem.Model, position: Int)
}
