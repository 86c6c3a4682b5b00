/*
 * Carries the TorneraError from a failed job leaderboard request.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionMyJobLeaderboardGetFailure(val error: TorneraError)
