/*
 * Receives a tapped equipment row's Model, already toggled, with its position.
 */
package com.tornera.tornera.scenes.premoveflow.premovechildfragments.equipmentlist

interface EquipmentListItemListener {
    fun equipmentItemTap(item: EquipmentListItem.Model, position: Int)
}
