/*
 * Holds the whole GetMyJobLeaderboardQuery response data rather than a fragment.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.GetMyJobLeaderboardQuery

class ActionMyJobLeaderboardGetSuccess(val data: GetMyJobLeaderboardQuery.Data)
