/*
 * Takes no payload; its type alone requests the user's job leaderboard.
 */
package com.tornera.bellhopsredux.actions

class ActionMyJobLeaderboardGet
