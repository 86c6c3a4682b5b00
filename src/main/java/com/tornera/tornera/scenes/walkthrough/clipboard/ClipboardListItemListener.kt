/*
 * Receives the bound list index of the row whose delete icon was tapped.
 */
package com.tornera.tornera.scenes.walkthrough.clipboard

interface ClipboardListItemListener {
    fun itemDeleted(position: Int)
}
