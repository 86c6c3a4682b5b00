/*
 * Describes an order record decoded from JSON by kotlinx.serialization. @SerialName maps the
 * snake_case keys onto camelCase properties, and a property without the annotation reads the key
 * spelled exactly as its own name. Timestamps, time zones, codes and statuses stay raw strings, so
 * any parsing or validation falls to whoever consumes the object.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property declares a default, so under default Json settings every key must be present or
 * decoding throws. guaranteed is the only non-nullable property, so a null there also fails
 * decoding, while every other key accepts null.
 */
@Serializable
data class OrderResponse(
    val code: String?,
    @SerialName("account_code")
    val accountCode: String?,
    @SerialName("cancel_reason")
    val cancelReason: String?,
    @SerialName("cancel_type")
    val cancelType: String?,
    @SerialName("confirmation_code")
    val confirmationCode: String?,
    @SerialName("created_at")
    val createdAt: String?,
    @SerialName("end_date_time")
    val endDateTime: String?,
    @SerialName("end_market_code")
    val endMarketCode: String?,
    @SerialName("first_name")
    val firstName: String?,
    @SerialName("is_fulfilled")
    val isFulfilled: Boolean?,
    val guaranteed: Boolean,
    @SerialName("last_name")
    val lastName: String?,
    @SerialName("long_distance")
    val longDistance: Boolean?,
    @SerialName("marketplace_match_expiry")
    val marketplaceMatchExpiry: String?,
    @SerialName("marketplace_match_status")
    val marketplaceMatchStatus: String?,
    @SerialName("marketplace_supply_type")
    val marketplaceSupplyType: String?,
    val name: String?,
    val notes: String?,
    @SerialName("partner_code")
    val partnerCode: String?,
    val phone: String?,
    @SerialName("primary_email")
    val primaryEmail: String?,
    @SerialName("reschedule_reason")
    val rescheduleReason: String?,
    @SerialName("reschedule_type")
    val rescheduleType: String?,
    @SerialName("start_date_time")
    val startDateTime: String?,
    @SerialName("start_market_code")
    val startMarketCode: String?,
    @SerialName("start_time_zone")
    val startTimeZone: String?,
    val status: String?,
    @SerialName("affiliate_code")
    val affiliateCode: String?,
    @SerialName("transaction_failure_review")
    val transactionFailureReview: Boolean?
)
