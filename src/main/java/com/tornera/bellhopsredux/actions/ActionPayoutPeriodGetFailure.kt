/*
 * Carries the TorneraError from a failed single payout period request.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionPayoutPeriodGetFailure(val error: TorneraError)
