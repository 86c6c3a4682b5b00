package com.tornera.tornera.scenes.messagehub.recyclerview

import java.io.Serializable

/**
 * One unclaimed job-slot communication: travels to the details screen in its arguments bundle.
 */
data class CommsJobSlot(
    val slotId: String,
    val jobId: String?,
    val title: String?,
    val jobDateTime: String?,
    val jobDateTz: String?,
    val type: String?,
    val body: String?
) : Serializable
