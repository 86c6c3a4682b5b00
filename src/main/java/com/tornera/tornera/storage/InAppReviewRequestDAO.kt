package com.tornera.tornera.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tornera.tornera.storage.entities.InAppReviewRequest

/**
 * This data access object holds a single record for each user
 * and will hold the timestamp of the user's most recent review request.
 */
@Dao
interface InAppReviewRequestDAO {
    /**
     * userId is the primary key. Because insert uses REPLACE, each user keeps one row holding the
     * latest timestamp. Null means no request stored.
     */
    @Query("SELECT * FROM in_app_review_request WHERE userId = :userId")
    fun getInAppReviewRequest(userId: String): InAppReviewRequest?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(inAppReviewRequest: InAppReviewRequest)
}
