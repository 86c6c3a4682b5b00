package com.tornera.tornera.views

/**
 * One option of a [CircularSelect]: id is the value sent on, label the text shown on its button.
 */
data class SelectItem(val id: String, val label: String)
