/*
 * Receives the list position of a tapped notification row from the adapter.
 */
package com.tornera.tornera.scenes.notificationinbox

interface NotificationInboxAdapterListener {
    fun notificationClicked(position: Int)
}
