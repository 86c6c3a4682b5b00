package com.tornera.tornera.scenes.home

import com.tornera.tornera.MainActivity
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.home.model.ShowHomeDialogEvent
import com.tornera.tornera.utils.asUUID
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.UnreadJobsWorker
import com.tornera.bellhopsredux.networking.TorneraError
import kotlinx.coroutines.flow.collectLatest

/**
 * Updates the job count and unread jobs (if any) on the jobboard
 * based on logic like if the jobboard contains any unread jobs
 */
suspend fun HomeFragment.observeClaimableJobs() {
    // collectLatest cancels the previous block when a new state arrives, so only the most recent
    // job list is applied to the board and the view.
    viewModel.claimableJobsState.collectLatest { submitState ->
        if (submitState is SubmitLoadingState.Success) {

            (ReduxWorker.sharedInstance?.store?.state as? AppState)?.torneraState?.jobState?.let { jobState ->
                val jobBoard = jobState.jobBoard
                // The board is replaced, not merged, so jobs no longer claimable drop out; an
                // empty success clears it.
                jobBoard.clear()
                jobBoard.addAll(submitState.data.map { it.id.asUUID() })
            }

            // Runs after the job board is rewritten so the unread count is computed from the new
            // list.
            ReduxWorker.sharedInstance?.store?.state?.let { state ->
                // A board job with no read mark yet is new: the home screen offers it to claim.
                state.torneraState.jobState.jobBoard.firstOrNull { it !in state.unreadJobsState.unreadJobs }
                    ?.let { viewModel.addNewDialogEvent(ShowHomeDialogEvent.UnreadClaimableJob(it)) }
                (activity as? MainActivity)?.let {
                    UnreadJobsWorker.sharedInstance.updateUnreadJobBoard(
                        state = state,
                        activity = it
                    )
                }
            }

            // The count is the size of the success payload, for example three jobs show "3".
            binding.jobBardCountTextView.text = submitState.data.size.toString()
        }

        // Error fields are reset whenever the state is not an error
        viewState.error = ((submitState as? SubmitLoadingState.Error)?.value as? TorneraError)?.type
        viewState.errorMessage = ((submitState as? SubmitLoadingState.Error)?.value as? TorneraError)?.responseMessage

        // Read after the update above, so the badge reflects the refreshed board whenever that
        // ran.
        viewState.isUnreadJobs = unreadJobsWorker.unreadJobBoardCount > 0

        updateView(viewState)
    }
}
