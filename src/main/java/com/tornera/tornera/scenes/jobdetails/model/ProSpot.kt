/*
 * Holds one spot's optional pro and job slot, pay text, payout entries and action flags.
 */
package com.tornera.tornera.scenes.jobdetails.model

import com.tornera.bellhopsredux.state.jobslot.models.JobSlot

/**
 * Every field has a default, and only removable starts as true.
 */
data class ProSpot(
    val pro: Pro? = null,
    val pay: String = "",
    val payoutBreakdown: List<Pair<String, Float>> = ArrayList(),
    val claimable: Boolean = false,
    val assignable: Boolean = false,
    val removable: Boolean = true,
    val jobSlot: JobSlot? = null,
    val siblingAssignments: MutableList<JobSlot> = ArrayList()
)
