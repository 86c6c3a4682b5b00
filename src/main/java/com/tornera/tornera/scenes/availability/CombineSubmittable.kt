/*
 * Pairs a non-null user with a date range for submission, returning null instead whenever the user
 * is missing.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.bellhopsredux.state.user.models.User
import kotlin.Pair
import org.joda.time.LocalDate

internal suspend fun combineSubmittable(
        user: User?,
        pair: Pair<LocalDate, LocalDate>
): Pair<User, Pair<LocalDate, LocalDate>>? {
    return if (user != null) {
        user to pair
    } else {
        null
    }
}
