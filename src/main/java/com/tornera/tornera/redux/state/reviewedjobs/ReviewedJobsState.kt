/*
 * Two maps from job id to flag, filled and emptied by ReviewedJobsReducer. The class is
 * Serializable so Java serialization can save and restore them.
 */
package com.tornera.tornera.redux.state.reviewedjobs

import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.UUID

/**
 * Review flags cached per job id, kept across restarts through the persisted AppState.
 */
class ReviewedJobsState : Serializable {
    var reviewedPeerJobs: MutableMap<UUID, Boolean> = mutableMapOf()
    var tacticalReviewedJobs: MutableMap<UUID, Boolean> = mutableMapOf()

    /**
     * Java serialization calls this private hook while reading; defaultReadObject fills the fields
     * before the null checks run.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        // A stream without a map leaves it null despite the non-null type.
        reviewedPeerJobs = reviewedPeerJobs ?: mutableMapOf()
        tacticalReviewedJobs = tacticalReviewedJobs ?: mutableMapOf()
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
