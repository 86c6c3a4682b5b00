/*
 * Carrier driver data; by default each instance gets a fresh random id and an "Inactive" status.
 */
package com.tornera.tornera.scenes.jobdetails.model

import java.util.UUID

data class CarrierDriverModel(
    val id: UUID = UUID.randomUUID(),
    val fullName: String = "",
    val phone: String = "",
    val status: String = "Inactive",
)
