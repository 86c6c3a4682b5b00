/*
 * Navigation contract that the notification inbox router implements.
 */
package com.tornera.tornera.scenes.notificationinbox

import java.util.UUID

interface NotificationInboxRouterInterface {
    fun navigateToMessageDetails(messageId: UUID, message: String, boolean: Boolean)
    fun navigateBack()
}
