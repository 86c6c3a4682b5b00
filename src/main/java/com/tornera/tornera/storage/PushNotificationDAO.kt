/*
 * Room DAO for push notifications that offers an observable list of all rows, plus blocking
 * lookup, insert, delete and unread-flag updates by notification id.
 */
package com.tornera.tornera.storage

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tornera.tornera.storage.entities.PushNotification

@Dao
interface PushNotificationDAO {
    /**
     * Room runs this query off the main thread and re-emits the list whenever push_notifications
     * changes while it is observed.
     */
    @Query("SELECT * FROM push_notifications")
    fun getAll(): LiveData<List<PushNotification>>

    @Query("SELECT * FROM push_notifications WHERE notificationId = :notificationId")
    fun findById(notificationId: String): PushNotification?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pushNotification: PushNotification)

    @Delete
    fun delete(pushNotification: PushNotification)

    @Query("UPDATE push_notifications SET isUnread = :unread WHERE notificationId = :notificationId")
    fun setUnread(notificationId: String, unread: Boolean)
}
