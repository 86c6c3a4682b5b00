package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.GetMyRewardsUrlsQuery

/**
 * Stores the GetMyRewardsUrlsQuery.Data object as given, without transforming it.
 */
class ActionRewardsURLGetSuccess(val data: GetMyRewardsUrlsQuery.Data)
