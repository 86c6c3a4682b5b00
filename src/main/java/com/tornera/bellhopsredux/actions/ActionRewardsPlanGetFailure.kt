package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

/**
 * Has a single read-only TorneraError property, set once through the constructor.
 */
class ActionRewardsPlanGetFailure(val error: TorneraError)
