package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

/**
 * Availability + bonuses failure
 */
class ActionAvailabilityBonusGetFailure(val error: TorneraError)
