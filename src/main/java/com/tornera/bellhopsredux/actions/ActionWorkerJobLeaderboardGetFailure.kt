package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

/**
 * Wraps a single TorneraError as its only read-only property.
 */
class ActionWorkerJobLeaderboardGetFailure(val error: TorneraError)
