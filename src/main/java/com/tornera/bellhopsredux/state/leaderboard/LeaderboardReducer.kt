/*
 * Folds leaderboard actions into a LeaderboardState, testing the action type branch by branch in
 * order. For each of five leaderboards, a request action clears that board's error and raises its
 * loading flag. A success action rebuilds the board's collection from the response and lowers the
 * flag. A failure lowers the flag and stores the error. The state is changed in place and the same
 * instance is returned, so callers share one mutable object; only logout swaps in a fresh, empty
 * state, and actions matching no branch return the state untouched.
 */
package com.tornera.bellhopsredux.state.leaderboard

import com.tornera.bellhopsredux.actions.ActionLogout
import com.tornera.bellhopsredux.actions.ActionMarketRatingLeaderboardGet
import com.tornera.bellhopsredux.actions.ActionMarketRatingLeaderboardGetFailure
import com.tornera.bellhopsredux.actions.ActionMarketRatingLeaderboardGetSuccess
import com.tornera.bellhopsredux.actions.ActionMyJobLeaderboardGet
import com.tornera.bellhopsredux.actions.ActionMyJobLeaderboardGetFailure
import com.tornera.bellhopsredux.actions.ActionMyJobLeaderboardGetSuccess
import com.tornera.bellhopsredux.actions.ActionMyRatingLeaderboardGet
import com.tornera.bellhopsredux.actions.ActionMyRatingLeaderboardGetFailure
import com.tornera.bellhopsredux.actions.ActionMyRatingLeaderboardGetSuccess
import com.tornera.bellhopsredux.actions.ActionWorkerJobLeaderboardGet
import com.tornera.bellhopsredux.actions.ActionWorkerJobLeaderboardGetFailure
import com.tornera.bellhopsredux.actions.ActionWorkerJobLeaderboardGetSuccess
import com.tornera.bellhopsredux.actions.ActionWorkerRatingLeaderboardGet
import com.tornera.bellhopsredux.actions.ActionWorkerRatingLeaderboardGetFailure
import com.tornera.bellhopsredux.actions.ActionWorkerRatingLeaderboardGetSuccess
import com.tornera.bellhopsredux.state.leaderboard.models.MarketRating
import com.tornera.bellhopsredux.state.leaderboard.models.WorkerRanking
import redux.api.Reducer

class LeaderboardReducer : Reducer<LeaderboardState> {
    /**
     * action is typed Any? and matched with is checks, so a null action or any unrelated object
     * falls through to the final return without touching the state.
     */
    override fun reduce(state: LeaderboardState, action: Any?): LeaderboardState {
        if (action is ActionLogout) {
            // A new instance replaces clearing field by field, so every list, map, flag and error,
            // including myMarket and marketCount, goes back to its initial value at once.
            return LeaderboardState()
        } else if (action is ActionWorkerJobLeaderboardGet) {
            // Clearing the old error when a request starts keeps a stale failure from showing
            // while the new request runs.
            state.getWorkerJobLeaderboardError = null
            state.gettingWorkerJobLeaderboard = true
        } else if (action is ActionWorkerJobLeaderboardGetSuccess) {
            state.getWorkerJobLeaderboardError = null
            // Clearing before adding replaces the list rather than appending to it, so it holds
            // only the non-null rows of the latest response, in response order.
            state.topProJobsList.clear()
            // The index from forEachIndexed is unused and null rows are skipped by i?.let, so a
            // response of [A, null, B] yields a list of two rankings, A then B.
            action.data.getWorkerJobLeaderboard.forEachIndexed { _, i ->
                i?.let {
                    val workerRanking = WorkerRanking.Factory.createFromFields(
                        i.workerRankingFields
                    )
                    state.topProJobsList.add(workerRanking)
                }
            }
            state.gettingWorkerJobLeaderboard = false
        } else if (action is ActionWorkerJobLeaderboardGetFailure) {
            state.gettingWorkerJobLeaderboard = false
            // The list from the last success is left as it was, so a failed refresh keeps the
            // previous rows alongside the error.
            state.getWorkerJobLeaderboardError = action.error
        } else if (action is ActionWorkerRatingLeaderboardGet) {
            state.getWorkerRatingLeaderboardError = null
            state.gettingWorkerRatingLeaderboard = true
        } else if (action is ActionWorkerRatingLeaderboardGetSuccess) {
            state.getWorkerRatingLeaderboardError = null
            state.topProRatingList.clear()
            // As with the job list, null entries are skipped, so a null row only shortens the
            // rating list and never fails the reduce.
            action.data.getWorkerRatingLeaderboard.forEachIndexed { _, i ->
                i?.let {
                    val workerRanking = WorkerRanking.Factory.createFromFields(
                        i.workerRankingFields
                    )
                    state.topProRatingList.add(workerRanking)
                }
            }
            state.gettingWorkerRatingLeaderboard = false
        } else if (action is ActionWorkerRatingLeaderboardGetFailure) {
            state.gettingWorkerRatingLeaderboard = false
            state.getWorkerRatingLeaderboardError = action.error
        } else if (action is ActionMyJobLeaderboardGet) {
            state.getMyJobLeaderboardError = null
            state.gettingMyJobLeaderboard = true
        } else if (action is ActionMyJobLeaderboardGetSuccess) {
            state.getMyJobLeaderboardError = null
            // myProJobsList maps a slot to a ranking: 0 is the neighbour ranked just before the
            // user, 1 is the user, and 2 is the neighbour just after. For example, before [A, B],
            // current C and after [D, E] yield {0: B, 1: C, 2: D}.
            state.myProJobsList.clear()
            action.data.getMyJobLeaderboard.personalLeaderboardFields.before?.let {
                if (it.isNotEmpty()) {
                    // The list being non-empty does not make its last element non-null, so a null
                    // last entry leaves slot 0 empty.
                    val previousBefore = it.lastOrNull() ?: return@let
                    // The map is cleared first, so when before or after comes back null or empty,
                    // slot 0 or 2 stays empty.
                    state.myProJobsList.put(
                        0,
                        WorkerRanking.Factory.createFromFields(previousBefore.workerRankingFields)
                    )
                }
            }
            // current is not null-checked, so every successful reduce writes slot 1, whatever
            // happens to the neighbour slots.
            state.myProJobsList.put(
                1,
                WorkerRanking.Factory.createFromFields(action.data.getMyJobLeaderboard.personalLeaderboardFields.current.workerRankingFields)
            )
            action.data.getMyJobLeaderboard.personalLeaderboardFields.after?.let {
                if (it.isNotEmpty()) {
                    // A null first entry leaves slot 2 empty, just as with the before list.
                    val previousAfter = it.firstOrNull() ?: return@let
                    state.myProJobsList.put(
                        2,
                        WorkerRanking.Factory.createFromFields(previousAfter.workerRankingFields)
                    )
                }
            }

            state.gettingMyJobLeaderboard = false
        } else if (action is ActionMyJobLeaderboardGetFailure) {
            state.gettingMyJobLeaderboard = false
            state.getMyJobLeaderboardError = action.error
        } else if (action is ActionMyRatingLeaderboardGet) {
            state.getMyRatingLeaderboardError = null
            state.gettingMyRatingLeaderboard = true
        } else if (action is ActionMyRatingLeaderboardGetSuccess) {
            state.getMyRatingLeaderboardError = null
            state.myProRatingList.clear()
            // lastOrNull and firstOrNull make a null or empty neighbour list leave the slot
            // empty instead of throwing; as with the job map, it is cleared first.
            action.data.getMyRatingLeaderboard.personalLeaderboardFields.before?.let {
                // This branch drops the isNotEmpty guard used for jobs but reaches the same
                // outcome, so both maps end up shaped alike for equal input.
                it.lastOrNull()?.let { lastObj ->
                    state.myProRatingList.put(
                        0,
                        WorkerRanking.Factory.createFromFields(lastObj.workerRankingFields)
                    )
                }

            }
            // Slot 1 is filled from current unconditionally, so the rating map holds one to three
            // entries after a success, never zero.
            state.myProRatingList.put(
                1,
                WorkerRanking.Factory.createFromFields(action.data.getMyRatingLeaderboard.personalLeaderboardFields.current.workerRankingFields)

            )
            action.data.getMyRatingLeaderboard.personalLeaderboardFields.after?.let {
                it.firstOrNull()?.let { firstObj ->
                    state.myProRatingList.put(
                        2,
                        WorkerRanking.Factory.createFromFields(firstObj.workerRankingFields)
                    )
                }
            }
            state.gettingMyRatingLeaderboard = false
        } else if (action is ActionMyRatingLeaderboardGetFailure) {
            state.gettingMyRatingLeaderboard = false
            state.getMyRatingLeaderboardError = action.error
        } else if (action is ActionMarketRatingLeaderboardGet) {
            state.getMarketRatingLeaderboardError = null
            state.gettingMarketRatingLeaderboard = true
        } else if (action is ActionMarketRatingLeaderboardGetSuccess) {
            // marketCount and myMarket are overwritten outright, while topMarketsRatingList is
            // cleared and refilled, so all three reflect only this response.
            action.data.getMarketRatingLeaderboard.marketLeaderboardFields.let {
                state.marketCount = it.marketCount
                state.myMarket = MarketRating.Factory.createFromFields(it.myMarketRanking.marketRatingFields)
                state.topMarketsRatingList.clear()
                // Unlike the worker rows, marketRankings elements are used without a null check,
                // and each becomes one MarketRating in response order.
                it.marketRankings.forEach { marketRanking ->
                    state.topMarketsRatingList.add(
                        MarketRating.Factory.createFromFields(marketRanking.marketRatingFields)
                    )
                }
            }
            state.gettingMarketRatingLeaderboard = false
        } else if (action is ActionMarketRatingLeaderboardGetFailure) {
            state.gettingMarketRatingLeaderboard = false
            // marketCount, myMarket and the market list keep their previous values when the
            // request fails.
            state.getMarketRatingLeaderboardError = action.error
        }

        // Every branch except logout reaches this return with the caller's own instance, now
        // modified.
        return state
    }
}
