/*
 * Input for creating a driver; email defaults to Optional.Absent, so it is omitted unless set.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.Optional

data class CreateDriverInput(
    val firstName: String,
    val lastName: String,
    val receiveTexts: Boolean,
    val phone: String,
    val email: Optional<String?> = Optional.Absent,
)
