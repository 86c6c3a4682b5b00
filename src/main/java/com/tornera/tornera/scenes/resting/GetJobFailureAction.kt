/*
 * Wraps the fragment's job-failure handler as a plain no-argument callback.
 */
package com.tornera.tornera.scenes.resting

internal class GetJobFailureAction(private val fragment: JobRestingFragment):
    Function0<Unit> {
    override fun invoke() = fragment.getJobFailure()
}
