/*
 * Turns a RateFields fragment into a mutable serializable rate, one for each rate WorkerStats
 * holds; the zero and empty defaults only show on a Rating built by hand.
 */
package com.tornera.bellhopsredux.state.user.models

import com.apollographql.apollo.tornera.fragment.RateFields
import java.io.Serializable

/**
 * One of the worker's rates: ratingValue is a fraction (0.05 is 5%) measured over lookbackPeriod
 * units of lookbackType, and may not exceed threshold; prompt is the server's verdict text.
 */
class Rating : Serializable {
    var ratingValue: Double = 0.0
    var threshold: Double = 0.0
    var updated: String = ""
    var prompt: String = ""
    var lookbackPeriod: Int = 0
    var lookbackType: String = ""

    companion object Factory {
        private const val serialVersionUID = 1L

        /**
         * Copies each fragment field one to one; value becoming ratingValue is the only rename.
         */
        fun createFromFields(fields: RateFields): Rating = Rating().apply {
            ratingValue = fields.value
            threshold = fields.threshold
            updated = fields.updated
            prompt = fields.prompt
            lookbackPeriod = fields.lookbackPeriod
            lookbackType = fields.lookbackType
        }
    }
}
