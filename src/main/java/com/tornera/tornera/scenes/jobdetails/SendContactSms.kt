/*
 * Texts a contact from the job details screen. It reads the available job, reports one analytics
 * event chosen from the contact type and the job's inventory and notes, then passes the phone
 * number and a message body to the router.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.R
import com.tornera.tornera.scenes.jobdetails.model.JobState
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils

// Reports the contact analytics event, then opens an SMS to the contact (prefilled only for customers).
internal suspend fun JobDetailsFragment.sendContactSms(contactUser: JobDetailsContract.ContactUser, contactCustomerKeys: Set<String>) {
    // The cast throws ClassCastException unless the state is JobState.Available, so call this only
    // when the job is available.
    val currentJobAvailability = viewModel.getJobAvailableState() as JobState.Available
    val job = currentJobAvailability.job
    val inventory = TorneraUtils.buildInventoryString(job.locations)
    // Missing notes become an empty string so the event choice below treats them as absent.
    val notes = job.reservation?.notes ?: ""

    val filteredPropertiesToPass =
        setOf(
            AnalyticsManager.PropertyKeys.userId,
            AnalyticsManager.PropertyKeys.timestamp,
            AnalyticsManager.PropertyKeys.typeOfJob
        )

    if (contactUser is JobDetailsContract.ContactUser.Customer) {
        viewModel.reportEvent(
            AnalyticsManager.Events.SMSCustomer,
            contactCustomerKeys
        )
    } else {
        // Branches are tried in order, so notes without inventory fall through to the no-details
        // event.
        when {
            inventory.isNotEmpty() && notes.isNotEmpty() -> {
                viewModel.reportEvent(
                    AnalyticsManager.Events.OnJobTextTeamNotesInventory,
                    filteredPropertiesToPass
                )
            }
            inventory.isNotEmpty() -> viewModel.reportEvent(
                AnalyticsManager.Events.OnJobTextTeamInventory,
                filteredPropertiesToPass
            )
            else -> viewModel.reportEvent(
                AnalyticsManager.Events.OnJobTextTeamNoDetails,
                filteredPropertiesToPass
            )
        }
    }

    router.sendSMS(
        contactUser.phoneNumber,
        when (contactUser) {
            is JobDetailsContract.ContactUser.Customer -> {
                // The customer format is filled with the customer's full name, the user's first
                // name (empty if null) and the start time as h:mm a in the job's time zone; a null
                // reservation or customer yields a null body.
                job.reservation?.customer?.let { customer ->
                    val message = String.format(
                        StringUtils.getString(R.string.customer_sms_format),
                        TorneraUtils.getCustomerFullName(customer),
                        currentJobAvailability.user.firstName ?: "",
                        TorneraUtils.formatDate("h:mm a", job.start, job.startTimeZone)
                    )
                    message
                }
            }
            else -> ""
        }
    )
}
