/*
 * Immutable state of the add-worker form: the three entered fields, submission progress starting
 * at Idle, and a creation flag that starts false.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.add.model

import com.tornera.tornera.utils.statemanagement.SubmitLoadingState

data class ThirdPartyWorkerCreateState(
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val workerCreationState: SubmitLoadingState<Any> = SubmitLoadingState.Idle,
    val canCreateWorker: Boolean = false
)
