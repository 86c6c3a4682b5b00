/*
 * Reduces rewards-plan actions by changing the incoming RewardsState in place and returning that
 * same instance, except on logout, which swaps in a fresh state. A fetch sets the loading flag and
 * clears the error; success or failure clears the flag and either replaces the plan list or
 * records the error.
 */
package com.tornera.bellhopsredux.state.reward

import com.tornera.bellhopsredux.actions.ActionLogout
import com.tornera.bellhopsredux.actions.ActionRewardsPlanGet
import com.tornera.bellhopsredux.actions.ActionRewardsPlanGetFailure
import com.tornera.bellhopsredux.actions.ActionRewardsPlanGetSuccess
import com.tornera.bellhopsredux.state.reward.models.RewardsPlan
import redux.api.Reducer

class RewardsReducer : Reducer<RewardsState> {
    override fun reduce(state: RewardsState, action: Any?): RewardsState {
        // Aliases the caller's state rather than copying it, so every change below shows through
        // the original reference.
        var value = state

        when (action) {
            is ActionLogout -> {
                value = RewardsState()
            }
            is ActionRewardsPlanGet -> {
                value.gettingRewardPlans = true
                value.getRewardPlansError = null
            }
            is ActionRewardsPlanGetSuccess -> {
                value.gettingRewardPlans = false
                value.rewardPlans.clear()
                action.data.getMyRewardsPlans.forEach {

                    value.rewardPlans.add(RewardsPlan.createFromFields(it.rewardsPlanFields))
                }
                value.gettingRewardPlans = false
            }

            is ActionRewardsPlanGetFailure -> {
                value.gettingRewardPlans = false
                value.getRewardPlansError = action.error
            }
        }

        return value
    }
}
