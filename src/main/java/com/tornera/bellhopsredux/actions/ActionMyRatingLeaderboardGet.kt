/*
 * Takes no payload; its type alone requests the user's rating leaderboard.
 */
package com.tornera.bellhopsredux.actions

class ActionMyRatingLeaderboardGet
