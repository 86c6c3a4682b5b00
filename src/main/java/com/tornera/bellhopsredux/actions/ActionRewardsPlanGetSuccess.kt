package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.GetMyRewardsPlansQuery

/**
 * Holds the whole GetMyRewardsPlansQuery.Data object exactly as it was passed in.
 */
class ActionRewardsPlanGetSuccess(val data: GetMyRewardsPlansQuery.Data)
