/*
 * Pairs a comms id with its read flag as an immutable value.
 */
package com.tornera.tornera.storage.entities

data class CommsModel (
    val commsId: String,
    val isRead: Boolean
)
