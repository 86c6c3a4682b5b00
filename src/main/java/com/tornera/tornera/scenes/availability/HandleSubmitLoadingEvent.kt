/*
 * Handles each loading state of an availability submit on the fragment. While loading it shows a
 * blocking dialog. On error it stores the failure and reports it. On success it updates the
 * screen, shows confetti and, during onboarding, moves on to the background check.
 */
package com.tornera.tornera.scenes.availability

import android.view.View
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import com.tornera.tornera.utils.toReduxTorneraError
import com.tornera.kmp.domain.model.LoadingEvent

private suspend fun AvailabilityFragment.handleSubmitLoadingEvent(events: LoadingEvent<Unit>) {
  when (events) {
    is LoadingEvent.Loading -> {
      loadingBlockDialog.show()
    }

    is LoadingEvent.Error -> {
      // The failure is stored first, then the blocking dialog is dismissed, and the error message
      // is sent as an analytics property.
      setAvailabilityFailure(events.value.toReduxTorneraError())
      loadingBlockDialog.dismiss()
      reportEvent(
        reportEventType = "Availability - Availability Home - Submit - Error",
        mapOf(AnalyticsManager.PropertyKeys.errorMessage to (events.value).message)
      )
    }

    is LoadingEvent.Success -> {
      // Users who are not admirals get apply analytics only when the window data is in the Success
      // state. Admirals instead refetch the schedule and reveal the recurring list.
      if (!viewModel.isUserAdmiral.value) {
        (viewModel.fullAvailabilityForWindow.value as? SubmitLoadingState.Success)?.data?.let { entity ->
          setAnalyticsParametersForAvailabilityApply(entity)
        }
      } else {
        viewModel.fetchAvailabilitySchedule()
        recurringAvailabilityRecyclerView.visibility = View.VISIBLE
      }
      reportEvent(AvailabilityFragment.AvailabilityReportAnalyticsType.AvailabilityHomeSubmit)
      applyScheduleSwitch.isChecked = false

      fadeBgView.visibility = View.INVISIBLE
      loadingBlockDialog.dismiss()
      showConfetti()
      if (onboardingFlow) {
        router.navigateToBgCheck()
      }
    }

    else -> {
      // Other events are ignored.
    }
  }
}
