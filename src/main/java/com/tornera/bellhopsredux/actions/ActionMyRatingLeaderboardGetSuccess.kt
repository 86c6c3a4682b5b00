/*
 * Holds the whole GetMyRatingLeaderboardQuery response data, not a single fragment.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.GetMyRatingLeaderboardQuery

class ActionMyRatingLeaderboardGetSuccess(val data: GetMyRatingLeaderboardQuery.Data)
