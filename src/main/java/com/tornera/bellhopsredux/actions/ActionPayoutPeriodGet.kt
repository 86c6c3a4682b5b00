package com.tornera.bellhopsredux.actions

/**
 * Request for one payout period, named by its start date.
 */
class ActionPayoutPeriodGet
