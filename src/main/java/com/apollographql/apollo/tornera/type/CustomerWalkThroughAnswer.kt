/*
 * Answer to one walk-through question; photos defaults to Optional.Absent, so it is omitted unless
 * given.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.Optional

data class CustomerWalkThroughAnswer(
    val question: CustomerWalkThroughQuestion,
    val unboxedTVs: Int,
    val photos: Optional<List<String>?> = Optional.Absent,
)
