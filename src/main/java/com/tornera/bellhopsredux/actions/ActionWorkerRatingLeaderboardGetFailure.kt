/*
 * Failure action that carries the TorneraError from a worker rating leaderboard fetch.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionWorkerRatingLeaderboardGetFailure(val error: TorneraError)
