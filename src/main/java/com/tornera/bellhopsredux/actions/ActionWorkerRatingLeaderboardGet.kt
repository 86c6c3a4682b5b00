package com.tornera.bellhopsredux.actions

/**
 * Declares no constructor parameters, properties or methods of its own.
 */
class ActionWorkerRatingLeaderboardGet
