/*
 * Posts the pre-move form for the fragment's job. submit first reads the job's resting state
 * through the DAO held in the Ref, and stops if there is none. On the main thread it puts the
 * truck photo URLs in the loading or unloading list and builds the post action. It then dispatches
 * that action to the redux store in a separate coroutine, and moves the fragment on after success
 * or logs the failure.
 */
package com.tornera.tornera.scenes.moveexperience

import com.tornera.tornera.storage.JobRestingStateDAO
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.LoggingManager
import com.tornera.bellhopsredux.actions.ActionCreators
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SubmitPreMoveAnswers(
    private val jobRestingStateDAO: Ref.ObjectRef<JobRestingStateDAO>,
    private val fragment: PreMoveLandingFragment,
    private val truckPhotoURLs: List<String>,
) {
    suspend fun submit() {
        // The jobId is converted to text for the lookup, and a missing state ends submit with
        // nothing posted.
        val jobRestingState = jobRestingStateDAO.element.getJobRestingState(fragment.props.jobId.toString())
        if (jobRestingState == null) {
            return
        }
        withContext(Dispatchers.Main) {
            // With no job or no reservation the block returns early, and nothing is dispatched.
            val reservation = fragment.viewState.job?.reservation ?: return@withContext
            val unloadingPhotoURLs: MutableList<String> = arrayListOf()
            val loadingPhotoURLs: MutableList<String> = arrayListOf()
            // All truck photos go into one list and the other stays empty; the !! relies on the
            // job checked one line above.
            if (TorneraUtils.jobIsUnloading(fragment.viewState.job!!)) {
                unloadingPhotoURLs.addAll(truckPhotoURLs)
            } else {
                loadingPhotoURLs.addAll(truckPhotoURLs)
            }

            val action = ActionCreators.postPreMoveForm(
                reservation.id,
                fragment.wasTruckOnTime,
                fragment.missingEquipment,
                loadingPhotoURLs,
                unloadingPhotoURLs,
            )

            // GlobalScope is not a child of withContext, so submit returns without waiting and the
            // post is not cancelled with its caller.
            GlobalScope.launch(Dispatchers.Main) {
                var error: Throwable? = null
                // A non-Deferred dispatch result throws a plain Exception, which is logged like
                // any other failure.
                try {
                    ((fragment.reduxWorker.store.dispatch(action) as? Deferred<*>) ?: throw Exception()).await()
                        LoggingManager.logMessage(
                            this.javaClass.toString(),
                            "PreMove Form posted correctly for jobId=[${fragment.props.jobId}]",
                            LoggingManager.LogLevel.INFO,
                        )
                    // walkthroughComplete comes from the state read before posting, not from a
                    // fresh read.
                    fragment.transitionToNext(
                        withSuccess = true,
                        isGoingToResting = jobRestingState.walkthroughComplete,
                    )
                } catch (e: Exception) {
                    error = e
                }
                if (error != null) {
                        LoggingManager.logMessage(
                            this.javaClass.toString(),
                            "Error posting PreMove Form for jobId=[${fragment.props.jobId}] -message=${error.message}",
                            LoggingManager.LogLevel.ERROR,
                        )
                }
            }
        }
    }
}
