/*
 * Keeps one lazily created PushNotificationService, hands it the current activity before each
 * token sync, and updates notification read state in the local database off the calling thread.
 */
package com.tornera.tornera.workers

import android.content.Context

import com.tornera.tornera.MainActivity
import com.tornera.tornera.storage.AppDatabase

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The Push Notification Worker handles token updates through the PushNotificationService
 * and the read state of stored notifications in the local database
 */
object PushNotificationWorker : PushNotificationWorkerInterface {
    private var pushNotificationService: PushNotificationService? = null

    override fun updateUserToken(userId: UUID, parentActivity: MainActivity) {
        // Created on the first call and reused afterwards, so later calls share the userId it
        // stores.
        if (pushNotificationService == null) {
            pushNotificationService = PushNotificationService()
        }
        pushNotificationService?.setActivity(parentActivity)
        pushNotificationService?.updateUserToken(userId)
    }

    override fun setUnread(id: String, unread: Boolean, context: Context) {
        val appDatabase = AppDatabase.getDatabase(context)
        // Runs on the IO dispatcher, so setUnread returns before the database write finishes.
        GlobalScope.launch(Dispatchers.IO) {
            appDatabase.pushNotificationDAO().setUnread(id, unread)
        }
    }
}
