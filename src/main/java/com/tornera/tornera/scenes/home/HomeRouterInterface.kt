/*
 * Declares the navigation actions the home scene can request, with no return values; HomeRouter
 * implements them as fragment transactions, MainActivity calls and external intents.
 */
package com.tornera.tornera.scenes.home

import android.net.Uri
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import java.util.UUID

interface HomeRouterInterface {
    fun navigateToJobBoard(isMarketplace: Boolean)
    fun navigateToMyJobsBoard(hasShownShiftsTutorial: Boolean, isMarketplace: Boolean)
    fun navigateToMyJobsLegacy()
    /**
     * The UUID identifies the job whose resting screen opens, and the role is passed through to
     * that screen.
     */
    fun navigateToResting(jobUUID: UUID, role: JobRestingFragment.Role)
    fun navigateToJobDetails(jobId: UUID, type: JobDetailsFragment.Type)
    fun navigateToAuthTokenLogin()
    fun navigateToLogin()
    fun navigateToStats()
    fun navigateToInbox()
    fun navigateToSupport()
    fun navigateToFAQ(isPro: Boolean)
    fun navigateToAvailability(isInShiftAssignmentMarket: Boolean)
    fun navigateToAvailabilityLegacy()
    fun navigateToMarketplaceAvailability()
    fun navigateToPayments()
    fun navigateTo3PCAdjustTeam()
    /**
     * A null lastPage means starting from the first onboarding page.
     */
    fun navigateLastOnboardingPage(userId: String, lastPage: Int?)
    /**
     * Hands the URI to whichever external app handles viewing it.
     */
    fun openUri(uri: Uri)
}
