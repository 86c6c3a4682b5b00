/*
 * Gson decodes the Communication metadata JSON into this type, and a missing key leaves its field
 * null.
 */
package com.tornera.bellhopsredux.state.conversations.models

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("job_id") val jobId: String? = null,
    @SerializedName("job_slot_id") val jobSlotId: String? = null
)
