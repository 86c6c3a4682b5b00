/*
 * Holds one job's payout: identifying codes, integer start and end, its transactions, and a total
 * stored separately from them.
 */
package com.tornera.tornera.scenes.payoutdetails.model

data class JobPayout(
    val jobSlotCode: String,
    val jobCode: String,
    val orderCode: String,
    val jobStart: Int,
    val jobEnd: Int,
    val serviceCode: String,
    val pricingStrategy: String,
    val transactions: List<Transaction>,
    val transactionTotal: Int
)
