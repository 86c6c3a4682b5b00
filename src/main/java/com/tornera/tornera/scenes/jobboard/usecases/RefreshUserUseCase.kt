/*
 * Starts a user refresh through the redux action creators for the user id held by the data source.
 */
package com.tornera.tornera.scenes.jobboard.usecases

import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.bellhopsredux.state.user.models.User
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RefreshUserUseCase @Inject constructor(
    private val reduxDataSource: ReduxDataSource
) {

    /**
     * userId is read when invoke runs, so a null id throws NullPointerException at once rather
     * than on collection.
     */
    fun invoke(): Flow<LoadingEvent<User>> =
        ActionCreators.refreshUser(reduxDataSource.userId!!)
}
