package com.tornera.tornera.storage

import androidx.lifecycle.LiveData
import com.tornera.tornera.storage.entities.PushNotification

/**
 * Thin wrapper over the notification DAO. Its insert blocks, so callers must run it off the main
 * thread, as the view model does.
 */
class PushNotificationRepository(private val pushNotificationDAO: PushNotificationDAO) {
    val pushNotifications: LiveData<List<PushNotification>> = pushNotificationDAO.getAll()

    fun insert(pushNotification: PushNotification) {
        pushNotificationDAO.insert(pushNotification)
    }
}
