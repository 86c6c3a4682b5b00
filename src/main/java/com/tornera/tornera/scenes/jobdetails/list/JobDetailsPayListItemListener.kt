/*
 * The single callback the pay row invokes when its removal button is tapped.
 */
package com.tornera.tornera.scenes.jobdetails.list

/**
 * Callback for the pay row's removal button; invoked only through a weak reference.
 */
interface JobDetailsPayListItemListener {
    fun unclaimButtonPressed()
}
