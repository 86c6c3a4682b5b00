/*
 * Holds one job location decoded from JSON, with the JSON's snake_case keys mapped to camelCase
 * properties.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key must be present;
 * nullable properties accept an explicit null.
 */
@Serializable
data class JobLocationsResponse(
    val code: String,
    @SerialName("street_address_1") val streetAddress1: String,
    @SerialName("street_address_2") val streetAddress2: String?,
    val city: String,
    val state: String,
    @SerialName("postal_code") val postalCode: String,
    val country: String,
    @SerialName("property_type") val propertyType: String?,
    @SerialName("square_footage") val squareFootage: Int?,
    val rooms: Int?,
    val sequence: Int?,
)
