/*
 * Wraps only a job id so it can travel in parcels.
 */
package com.tornera.kmp.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JobDetails(val id: String) : Parcelable
