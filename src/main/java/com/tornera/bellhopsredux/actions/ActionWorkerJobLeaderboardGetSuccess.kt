package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.GetWorkerJobLeaderboardQuery

/**
 * Holds the GetWorkerJobLeaderboardQuery.Data object exactly as it was passed in.
 */
class ActionWorkerJobLeaderboardGetSuccess(val data: GetWorkerJobLeaderboardQuery.Data)
