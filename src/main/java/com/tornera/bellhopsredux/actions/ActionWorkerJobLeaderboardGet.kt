package com.tornera.bellhopsredux.actions

/**
 *
 * Leaderboard Actions
 *
 */

class ActionWorkerJobLeaderboardGet
