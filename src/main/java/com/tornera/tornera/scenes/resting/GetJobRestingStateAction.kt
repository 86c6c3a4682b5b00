/*
 * Looks up the stored resting state for the fragment's job and, if one is found, saves it on the
 * fragment and refreshes the view; otherwise it may create one.
 */
package com.tornera.tornera.scenes.resting

import com.tornera.tornera.storage.JobRestingStateDAO
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetJobRestingStateAction(
    private val jobRestingStateDAO: Ref.ObjectRef<JobRestingStateDAO>,
    private val fragment: JobRestingFragment): suspend () -> Unit {
    override suspend fun invoke() {
        val createdState = jobRestingStateDAO.element.getJobRestingState(fragment.props.jobId.toString())
        createdState?.let {
            fragment.jobRestingState = createdState
            fragment.restingStateCreated= true
            // Only the view update moves to the main thread; the lookup runs on the caller's
            // dispatcher.
            withContext(Dispatchers.Main) {
                fragment.updateView(fragment.viewState)
            }
        } ?: fragment.viewState.jobIsPODSMove?.let {
            fragment.createJobRestingState()
        }

    }
}
