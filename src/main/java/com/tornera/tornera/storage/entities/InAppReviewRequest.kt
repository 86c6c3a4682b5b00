package com.tornera.tornera.storage.entities

/**
 * Equality and hashing use both userId and timestamp, not userId alone.
 */
data class InAppReviewRequest(
    /** User ID. */
    val userId: String,

    /** The time request is created. */
    val timestamp: Long
)
