/*
 * Takes no payload; its type alone requests the list of payout periods.
 */
package com.tornera.bellhopsredux.actions

class ActionPayoutPeriodsGet
