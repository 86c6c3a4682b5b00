/*
 * Carries the TorneraError from a failed rating leaderboard request.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionMyRatingLeaderboardGetFailure(val error: TorneraError)
