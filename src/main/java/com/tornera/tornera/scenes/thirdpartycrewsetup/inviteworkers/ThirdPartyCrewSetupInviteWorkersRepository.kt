/*
 * Supplies the invite-workers screen with a call that turns a list of worker entries into a flow
 * that the view model collects.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.inviteworkers

import com.tornera.tornera.scenes.thirdpartycrewsetup.inviteworkers.model.WorkerInfoModel
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Construction needs ReduxWorker.sharedInstance to be set beforehand, or the !! throws.
 */
class ThirdPartyCrewSetupInviteWorkersRepository(
    private val reduxDataSource: ReduxDataSource = ReduxDataSource(ReduxWorker.sharedInstance!!)
) {

    // No request is sent yet; the flow only emits once.
    fun submitWorkerInvites(workers: List<WorkerInfoModel>): Flow<Unit> = flowOf(Unit)
}
