package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

/**
 * Carries a TorneraError as its only read-only property, set in the constructor.
 */
class ActionRewardsURLGetFailure(val error: TorneraError)
