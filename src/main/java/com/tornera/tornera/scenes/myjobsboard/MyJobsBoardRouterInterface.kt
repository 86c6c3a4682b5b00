/*
 * Navigation contract that lets the jobs board open other screens without handling fragments
 * itself; MyJobsBoardRouter carries out each target through fragment transactions or MainActivity.
 */
package com.tornera.tornera.scenes.myjobsboard

import android.view.View

import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment

import java.util.UUID

interface MyJobsBoardRouterInterface {

    fun navigateToLogin()

    fun navigateToJobDetails(jobId: UUID, type: JobDetailsFragment.Type, view: View)

    fun navigateToShiftDetails(jobId: UUID)

    fun navigateToRestingScreen(jobId: UUID, role: JobRestingFragment.Role)

    fun navigateToAvailability()
}
