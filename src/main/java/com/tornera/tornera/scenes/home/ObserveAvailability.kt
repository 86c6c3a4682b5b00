/*
 * Joins five view-model flows and restyles the home screen's cards each time any of them emits.
 * The lambda first sets the due and complete availability labels, but only once the submission
 * state is Success; other states leave the labels as they were. It then runs exactly one layout
 * branch, checked top to bottom, so the account type outranks the role flags. The collect() call
 * suspends for as long as the flows keep running.
 */
package com.tornera.tornera.scenes.home

import android.view.View
import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

suspend fun HomeFragment.observeAvailability() {

    // combine runs the lambda only after each of the five flows has emitted at least once; after
    // that, a single emission reruns it with the latest values of the others.
    combine(
        viewModel.userThirdPartyAccountType,
        viewModel.isUserCarrier,
        viewModel.isUserAdmiral,
        viewModel.isUserDriver,
        viewModel.userHasSubmittedAvailabilityState
    ){ thirdPartyType, isCarrier, isAdmiral, isDriver, submittedAvailability ->
        // Show whether availability is still due or already submitted
        if (submittedAvailability is SubmitLoadingState.Success) {
            // True means the user has already submitted availability.
            if (submittedAvailability.data) {
                // Submitted Availability
                binding.availabilityDueTextView.visibility = View.GONE
                binding.availabilityCompleteTextView.visibility = View.VISIBLE
            } else {
                binding.availabilityDueTextView.visibility = View.VISIBLE
                binding.availabilityCompleteTextView.visibility = View.GONE
            }
        }
        when {
            // Checked first, so a CREW account gets this layout even when isDriver, isAdmiral or
            // isCarrier is also true; INVISIBLE keeps the job board's space in the layout while
            // hiding it.
            thirdPartyType == ThirdPartyAccountType.CREW -> {
                binding.availabilityCardView.visibility = View.GONE
                binding.adjustTeamLinearLayout.visibility = View.GONE
                binding.statsRewardsCardView.visibility = View.VISIBLE
                binding.jobBoardLConstraintLayout.visibility = View.INVISIBLE
                binding.driverOffsetView.visibility = View.GONE
                setupPayouts()
            }

            // Reached by a driver only when the account is not CREW; this is the one branch that
            // hides the payouts card and skips setupPayouts.
            thirdPartyType == ThirdPartyAccountType.WORKER || isDriver -> {
                binding.availabilityCardView.visibility = View.GONE
                binding.adjustTeamLinearLayout.visibility = View.GONE
                binding.jobBoardLConstraintLayout.visibility = View.INVISIBLE
                binding.statsRewardsCardView.visibility = View.VISIBLE
                binding.driverOffsetView.visibility = View.GONE
                binding.payoutsCardView.visibility = View.GONE
            }

            // Admiral sees availability and stats, but not the job board
            isAdmiral -> {
                binding.availabilityCardView.visibility = View.VISIBLE
                binding.adjustTeamLinearLayout.visibility = View.GONE
                binding.statsRewardsCardView.visibility = View.VISIBLE
                binding.jobBoardLConstraintLayout.visibility = View.GONE
                binding.driverOffsetView.visibility = View.GONE
                setupPayouts()
            }

            // Carrier sees availability, but neither the job board nor stats
            isCarrier -> {
                binding.availabilityCardView.visibility = View.VISIBLE
                binding.adjustTeamLinearLayout.visibility = View.GONE
                binding.jobBoardLConstraintLayout.visibility = View.GONE
                binding.statsRewardsCardView.visibility = View.GONE
                // Unlike the branches that use GONE, INVISIBLE keeps this offset view's space in
                // the carrier layout.
                binding.driverOffsetView.visibility = View.INVISIBLE
                setupPayouts()
            }

            // Standard user sees availability, the job board and stats
            else -> {
                binding.availabilityCardView.visibility = View.VISIBLE
                binding.adjustTeamLinearLayout.visibility = View.GONE
                binding.jobBoardLConstraintLayout.visibility = View.VISIBLE
                binding.statsRewardsCardView.visibility = View.VISIBLE
                binding.jobBoardLConstraintLayout.visibility = View.VISIBLE
                setupPayouts()
            }
        }
    }.collect()
}
