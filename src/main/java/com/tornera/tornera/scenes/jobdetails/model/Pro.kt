/*
 * Holds display data for one pro. Every field has a default, so Pro() builds an empty one.
 */
package com.tornera.tornera.scenes.jobdetails.model

import java.util.UUID

data class Pro (
    val currentUserOrChild: Boolean = false,
    val currentUser: Boolean = false,
    val firstName: String = "",
    val fullName: String = "",
    val id: UUID? = null,
    val phoneNumber: String = "",
    val pictureUrl: String? = null
)
