/*
 * Success action that carries the parsed worker rating leaderboard query data.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.GetWorkerRatingLeaderboardQuery

class ActionWorkerRatingLeaderboardGetSuccess(val data: GetWorkerRatingLeaderboardQuery.Data)
