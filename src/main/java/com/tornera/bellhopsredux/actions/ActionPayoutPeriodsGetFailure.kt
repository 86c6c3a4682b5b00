/*
 * Carries the TorneraError from a failed payout periods list request.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionPayoutPeriodsGetFailure(val error: TorneraError)
