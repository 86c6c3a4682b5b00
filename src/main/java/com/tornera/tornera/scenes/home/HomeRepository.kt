/*
 * Turns the redux store into flows for the home screen. The role flows pass straight through from
 * ReduxDataSource. The others map the user or the whole store to a Boolean and drop repeats with
 * distinctUntilChanged, so collectors see only changes. setAutoClaimOn is a cold flow: nothing is
 * dispatched until it is collected, and each collection dispatches again.
 */
package com.tornera.tornera.scenes.home

import android.content.Context
import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.UnreadJobsWorker
import com.tornera.bellhopsredux.actions.ActionCreators
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Home screen data from the redux store: the user's account kind, rates and unread jobs.
 */
class HomeRepository @Inject constructor(
    private val reduxDataSource: ReduxDataSource,
    @ApplicationContext private val context: Context,
) {

    fun userThirdPartyType(): Flow<ThirdPartyAccountType?> = reduxDataSource.userThirdPartyType()

    fun isUserAdmiral(): Flow<Boolean> = reduxDataSource.isUserAdmiral()

    fun isUserCarrier(): Flow<Boolean> = reduxDataSource.isUserCarrier()

    fun isUserDriver(): Flow<Boolean> = reduxDataSource.isUserDriver()

    /**
     * Any removal at all counts as too high, as on the marketplace availability screen.
     */
    fun isRemovalTooHigh(): Flow<Boolean> =
        reduxDataSource.user.map { (it.workerStats?.removalRate?.ratingValue ?: 0.0) > 0.0 }
            .distinctUntilChanged()

    /**
     * True while an auto-claim user has jobs in my jobs that were not opened yet.
     */
    fun hasUnreadAutoClaimedJobs(): Flow<Boolean> = reduxDataSource.state.map {
        // The emitted state only triggers the check. The user and the unread count are read from
        // the snapshot and the worker's shared instance at that moment.
        reduxDataSource.userSnapshot?.autoClaim == true && UnreadJobsWorker.sharedInstance.unreadMyJobsCount > 0
    }.distinctUntilChanged()

    /**
     * Turns auto-claim on; emits once the server took it.
     */
    fun setAutoClaimOn(): Flow<Unit> = flow {
        // emit follows the dispatch, so if dispatch throws, the flow fails without emitting.
        reduxDataSource.dispatch<Unit>(ActionCreators.updateAutoclaim(true))
        emit(Unit)
    }

    /**
     * True while the user or my jobs are being fetched; starts from the current store.
     */
    fun isLoadingData(): Flow<Boolean> = reduxDataSource.state
        .onStart { emit(reduxDataSource.getStateSnapshot()) }
        .map { it.torneraState.jobState.gettingMyJobs || it.torneraState.userState.gettingUser.isNotEmpty() }
        .distinctUntilChanged()
}
