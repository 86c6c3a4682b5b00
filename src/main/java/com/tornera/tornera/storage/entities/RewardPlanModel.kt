/*
 * Names a reward plan; its current tier may be null.
 */
package com.tornera.tornera.storage.entities

data class RewardPlanModel (
    val planName: String,
    val currentTier: Int?
)
