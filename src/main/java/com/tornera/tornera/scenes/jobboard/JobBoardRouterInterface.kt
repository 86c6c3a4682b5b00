/*
 * Lists the navigation actions open to the job board, implemented by JobBoardRouter, so that
 * callers can open screens, mail and links without handling fragments directly.
 */
package com.tornera.tornera.scenes.jobboard

import android.view.View
import com.apollographql.apollo.tornera.type.PayoutAccountStatus
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import java.util.UUID

interface JobBoardRouterInterface {
    fun emailRecipient(recipient: String, subject: String, messageBody: String)
    fun navigateToAvailability()
    fun navigateToLegacyAvailability()
    /**
     * The payout status may be null; the contact fields pass unchanged into the Stripe screen's
     * props.
     */
    fun navigateToStripeExpress(payoutAccountStatus: PayoutAccountStatus?, firstName: String, lastName: String, email: String, phone: String)
    /**
     * The view is the shared element that animates into the details screen.
     */
    fun navigateToJobDetails(jobId: UUID, type: JobDetailsFragment.Type, view: View)
    fun navigateToLogin()
    fun navigateToMyInfo()
    fun openDashboard(url: String)

    fun navigateBack()
}
