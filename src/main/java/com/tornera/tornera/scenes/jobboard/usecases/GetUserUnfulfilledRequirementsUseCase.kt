/*
 * Turns the availability-submission flow into a flow of requirement lists for one user. Every
 * upstream Success builds a new list from the User passed to invoke, so a changed user is only
 * seen through a new call. Loading and Error events pass through unchanged. Entries keep a fixed
 * order: payout profile (only with PAYOUT_ACCOUNT WRITE permission), phone, availability and
 * contractor agreement. The list holds fulfilled and unfulfilled entries alike, each with a
 * companion-object name and a display string.
 */
package com.tornera.tornera.scenes.jobboard.usecases

import com.apollographql.apollo.tornera.type.PayoutAccountStatus
import com.tornera.tornera.R
import com.tornera.tornera.globals.Requirement
import com.tornera.tornera.scenes.availability.usecases.UserHasSubmittedAvailabilityUseCase
import com.tornera.tornera.utils.StringUtils
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.kmp.domain.model.LoadingEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Whether the user is a marketplace user is not looked up here; the caller passes it to invoke.
 */
class GetUserUnfulfilledRequirementsUseCase @Inject constructor(
    private val userHasSubmittedAvailability: UserHasSubmittedAvailabilityUseCase
) {

    fun invoke(user: User, isMarketplace: Boolean): Flow<LoadingEvent<List<Requirement>>> {
        return userHasSubmittedAvailability.invoke().map { event ->
            when (event) {
                is LoadingEvent.Error -> event
                is LoadingEvent.Loading -> event
                is LoadingEvent.Success -> {
                    // Each emission gets its own list, so later emissions never change a list that
                    // was already emitted.
                    val requirements = mutableListOf<Requirement>()

                    // Without this permission no payout entry is added, so the list has three
                    // entries instead of four.
                    if (user.hasPermission("PAYOUT_ACCOUNT", "WRITE")) {
                        user.payoutAccount?.let { account ->
                            Requirement().apply {
                                requirementName = PayoutProfileRequirementName
                                // Any status other than ACTIVE counts as not set up.
                                if (account.status != PayoutAccountStatus.ACTIVE) {
                                    fulfilled = false
                                    appText = StringUtils.getString(R.string.setup_payout_profile)
                                    requirements.add(this)
                                } else {
                                    fulfilled = true
                                    appText = StringUtils.getString(R.string.payout_profile_setup_complete)
                                    requirements.add(this)
                                }
                            }
                        } ?: run {
                            // A missing payout account gives the same unfulfilled entry as a
                            // non-active one.
                            Requirement().apply {
                                fulfilled = false
                                appText = StringUtils.getString(R.string.setup_payout_profile)
                                requirementName = PayoutProfileRequirementName
                                requirements.add(this)
                            }
                        }
                    }

                    // Only whether a phone number is present is checked, not its format.
                    if (user.phone != null) {
                        Requirement().apply {
                            requirementName = ValidPhoneRequirementName
                            appText = StringUtils.getString(R.string.phone_verified)
                            fulfilled = true
                            requirements.add(this)
                        }
                    } else {
                        Requirement().apply {
                            requirementName = ValidPhoneRequirementName
                            appText = StringUtils.getString(R.string.phone_not_verified)
                            fulfilled = false
                            requirements.add(this)
                        }
                    }

                    // Marketplace users always count as having submitted availability
                    if (event.data || isMarketplace) {
                        // For example, a marketplace user whose event.data is false still gets
                        // this fulfilled entry.
                        Requirement().apply {
                            requirementName = AvailabilityRequirementName
                            appText = StringUtils.getString(R.string.availability)
                            fulfilled = true
                        }.run { requirements.add(this) }
                    } else {
                        // Both branches use the same display string, so only the fulfilled flag
                        // tells them apart.
                        Requirement().apply {
                            requirementName = AvailabilityRequirementName
                            appText = StringUtils.getString(R.string.availability)
                            fulfilled = false
                        }.run { requirements.add(this) }
                    }

                    // This entry is added as fulfilled for every user, with no check.
                    Requirement().apply {
                        requirementName = ContractorAgreementRequirementName
                        appText = StringUtils.getString(R.string.contractor_agreement_signed)
                        fulfilled = true
                        requirements.add(this)
                    }

                    LoadingEvent.Success(requirements)
                }
            }
        }
    }

    companion object {
        /**
         * These values go into requirementName on each entry; the display text comes separately
         * from string resources.
         */
        const val AvailabilityRequirementName = "has_work_availability_answered_recently"
        const val PayoutProfileRequirementName = "payout_profile_complete"
        const val ValidPhoneRequirementName = "phone_verified"
        const val ContractorAgreementRequirementName = "agreed_to_labor_release"
    }
}
