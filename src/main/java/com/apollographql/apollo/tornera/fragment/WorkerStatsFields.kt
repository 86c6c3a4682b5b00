/*
 * Holds a worker's job counts, rating, rank and four optional rate objects as immutable Apollo
 * fragment data, where each rate pairs a typename string with RateFields.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

/**
 * customerRating and all four rates are nullable, while completedJobs, requiredJobs and rank can
 * never be null.
 */
data class WorkerStatsFields(
    val completedJobs: Int,
    val requiredJobs: Int,
    val customerRating: Double?,
    val rank: String,
    val removalRate: RemovalRate?,
    val damageRate: DamageRate?,
    val paddingRate: PaddingRate?,
    val lateRate: LateRate?
) : Fragment.Data {
    /**
     * The four nested rate classes have identical fields and differ only in their Kotlin type.
     */
    data class RemovalRate(
        val __typename: String,
        val rateFields: RateFields
    )

    data class DamageRate(
        val __typename: String,
        val rateFields: RateFields
    )

    data class PaddingRate(
        val __typename: String,
        val rateFields: RateFields
    )

    data class LateRate(
        val __typename: String,
        val rateFields: RateFields
    )
}
