/*
 * Carries the TorneraError from a failed market rating leaderboard request.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionMarketRatingLeaderboardGetFailure(val error: TorneraError)
