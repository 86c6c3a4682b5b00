/*
 * Navigation targets the my jobs scene can request, so callers can be given any implementation,
 * such as MyJobsRouter.
 */
package com.tornera.tornera.scenes.myjobs

import android.view.View

import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment

import java.util.UUID

interface MyJobsRouterInterface {

    fun navigateToJobDetails(jobId: UUID, type: JobDetailsFragment.Type, view: View)

    fun navigateToRestingScreen(jobId: UUID, role: JobRestingFragment.Role)

    fun navigateToAvailability()

    fun navigateToLogin()
}
