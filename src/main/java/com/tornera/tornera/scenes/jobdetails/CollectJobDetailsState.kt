/*
 * Passes each job details state from the view model to the fragment's renderer.
 */
package com.tornera.tornera.scenes.jobdetails

import kotlinx.coroutines.flow.collectLatest

internal  suspend fun JobDetailsFragment.collectJobDetailsState() {
    // collectLatest cancels an unfinished render when a newer state arrives. The call suspends for
    // as long as its scope lives.
    viewModel.state.collectLatest { state -> renderJobDetailsState(state) }
}
