/*
 * Converts a WorkerStatsFields fragment into a serializable set of job counts, rank, customer
 * rating and four optional rates, each rate built through Rating.createFromFields;
 * User.setUserFields builds a new one on every refresh.
 */
package com.tornera.bellhopsredux.state.user.models

import com.apollographql.apollo.tornera.fragment.WorkerStatsFields
import java.io.Serializable

/**
 * A missing customer rating reads as 0.0; a missing rate stays null.
 */
class WorkerStats : Serializable {
    var completedJobs: Int = 0
    var requiredJobs: Int = 0
    var customerRating: Double = 0.0
    var rank: String = ""
    var removalRate: Rating? = null
    var damageRate: Rating? = null
    var paddingRate: Rating? = null
    var lateRate: Rating? = null

    companion object Factory {
        private const val serialVersionUID = 1L

        fun createFromFields(fields: WorkerStatsFields): WorkerStats = WorkerStats().apply {
            completedJobs = fields.completedJobs
            requiredJobs = fields.requiredJobs
            // The only nullable number in the fragment: a worker with no rating and one rated 0.0
            // end up with the same value.
            customerRating = fields.customerRating ?: 0.0
            rank = fields.rank
            removalRate = fields.removalRate?.let { Rating.createFromFields(it.rateFields) }
            damageRate = fields.damageRate?.let { Rating.createFromFields(it.rateFields) }
            paddingRate = fields.paddingRate?.let { Rating.createFromFields(it.rateFields) }
            lateRate = fields.lateRate?.let { Rating.createFromFields(it.rateFields) }
        }
    }
}
