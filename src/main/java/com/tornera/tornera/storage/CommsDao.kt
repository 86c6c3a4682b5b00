/*
 * Room DAO for the comms table, which stores a read flag for each message id and returns it either
 * as one-off blocking lists or as a Flow that re-emits on every table change.
 */
package com.tornera.tornera.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tornera.tornera.storage.entities.CommsModel
import kotlinx.coroutines.flow.Flow

@Dao
interface CommsDao {
    @Query("SELECT * FROM comms")
    fun getAllHQComms(): MutableList<CommsModel>

    /**
     * Filters on the flag passed in, so passing false returns unread rows; Room binds a Boolean as
     * 1 or 0.
     */
    @Query("SELECT * FROM comms WHERE isRead = :isRead")
    fun getAllUnreadComms(isRead: Boolean): MutableList<CommsModel>

    @Query("SELECT * FROM comms WHERE commsId = :commsId")
    fun getHQComm(commsId: String): CommsModel

    @Query("SELECT * FROM comms")
    fun listenToAllHQComms(): Flow<List<CommsModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(commsModel: CommsModel)

    @Query("UPDATE comms SET isRead = :isRead WHERE commsId = :commsId")
    fun setHQCommRead(commsId: String, isRead: Boolean)
}
