/*
 * Receives the text in the add row when Enter is released.
 */
package com.tornera.tornera.scenes.walkthrough.clipboard

interface ClipboardAddListItemListener {
    fun itemAdded(item: String)
}
