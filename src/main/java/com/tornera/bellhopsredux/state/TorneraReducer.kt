/*
 * Root Redux reducer that hands each action to twelve slice reducers, one per TorneraState field.
 * It stores every returned slice back on the same state object and then returns that object. Each
 * slice reducer sees only its own slice and the action.
 */
package com.tornera.bellhopsredux.state

import com.tornera.bellhopsredux.state.availability.AvailabilityBonusReducer
import com.tornera.bellhopsredux.state.availability.AvailabilityReducer
import com.tornera.bellhopsredux.state.availabilityschedule.AvailabilityScheduleReducer
import com.tornera.bellhopsredux.state.carrier.CarrierReducer
import com.tornera.bellhopsredux.state.conversations.ConversationsReducer
import com.tornera.bellhopsredux.state.job.JobReducer
import com.tornera.bellhopsredux.state.jobreviewform.FormReducer
import com.tornera.bellhopsredux.state.leaderboard.LeaderboardReducer
import com.tornera.bellhopsredux.state.payoutperiod.PayoutPeriodReducer
import com.tornera.bellhopsredux.state.reward.RewardsReducer
import com.tornera.bellhopsredux.state.user.UserReducer
import redux.api.Reducer

class TorneraReducer : Reducer<TorneraState> {

    /**
     * The slice reducers are created once here and reused for every reduce call.
     */
    private val metaReducer = MetaReducer()
    private val jobReducer = JobReducer()
    private val payoutPeriodReducer = PayoutPeriodReducer()
    private val userReducer = UserReducer()
    private val availabilityReducer = AvailabilityReducer()
    private val availabilityBonusReducer = AvailabilityBonusReducer()
    private val carrierReducer = CarrierReducer()
    private val formReducer = FormReducer()
    private val leaderboardReducer = LeaderboardReducer()
    private val rewardReducer = RewardsReducer()
    private val availabilityScheduleReducer = AvailabilityScheduleReducer()
    private val conversationsReducer = ConversationsReducer()

    /**
     * Every action runs through all twelve reducers in this fixed order, whether or not a slice
     * cares about it. For an ActionLoginSuccess, MetaReducer sets currentUserId, and each other
     * reducer gets the same action to handle or ignore. The returned object is the same instance
     * that was passed in, so old and new state cannot be told apart by reference.
     */
    override fun reduce(state: TorneraState, action: Any): TorneraState {

        state.metaState = metaReducer.reduce(state.metaState, action)
        state.jobState = jobReducer.reduce(state.jobState, action)
        state.payoutPeriodState = payoutPeriodReducer.reduce(state.payoutPeriodState, action)
        state.userState = userReducer.reduce(state.userState, action)
        state.availabilityState = availabilityReducer.reduce(state.availabilityState, action)
        state.availabilityBonusState = availabilityBonusReducer.reduce(state.availabilityBonusState, action)
        state.carrierState = carrierReducer.reduce(state.carrierState, action)
        state.formState = formReducer.reduce(state.formState, action)
        state.leaderboardState = leaderboardReducer.reduce(state.leaderboardState, action)
        state.rewardsState = rewardReducer.reduce(state.rewardsState, action)
        state.availabilityScheduleState = availabilityScheduleReducer.reduce(state.availabilityScheduleState, action)
        // A new state slice needs a field on TorneraState, a reducer here and a null default in
        // readObject, or it is never updated or comes back null after restore.
        state.conversationsState = conversationsReducer.reduce(state.conversationsState, action)

        return state
    }
}
