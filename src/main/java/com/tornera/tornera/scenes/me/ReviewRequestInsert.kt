/*
 * Stores an in-app review request record through the DAO that ReviewEligibilityCheck queries for
 * the last request's timestamp.
 */
package com.tornera.tornera.scenes.me

import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.entities.InAppReviewRequest

internal class ReviewRequestInsert(
    private val appDatabase: AppDatabase,
    private val newRequest: InAppReviewRequest
) {

    operator fun invoke() {
        appDatabase.inAppReviewRequestDAO().insert(newRequest)
    }

}
