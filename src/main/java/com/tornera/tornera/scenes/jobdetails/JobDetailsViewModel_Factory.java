/*
 * Builds JobDetailsViewModel instances for Dagger from nine providers covering analytics
 * reporting, job data, slot assignment and claiming, clock-in and reviews. The constructor or
 * create stores the providers. get resolves all nine in constructor order and hands the values to
 * newInstance, which calls the view model constructor. Nothing is cached, so two get calls give
 * two view models, and whether those view models share use cases depends only on how each provider
 * is scoped.
 */
package com.tornera.tornera.scenes.jobdetails;

import com.tornera.tornera.scenes.jobdetails.usecases.ClockInUseCase;
import com.tornera.tornera.scenes.jobdetails.usecases.GetJobDataUseCase;
import com.tornera.tornera.scenes.jobdetails.usecases.GetJobReviewsUseCase;
import com.tornera.tornera.scenes.jobdetails.usecases.QrCodeClockInUseCase;
import com.tornera.tornera.scenes.jobdetails.usecases.UnassignSlotsUseCase;
import com.tornera.tornera.utils.ReportAnalyticsEventUseCase;
import com.tornera.kmp.domain.useCase.AssignJobSlotsToUserUseCase;
import com.tornera.kmp.domain.useCase.ClaimJobSlotUseCase;
import com.tornera.kmp.domain.useCase.UnclaimJobSlotUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobDetailsViewModel_Factory implements Factory<JobDetailsViewModel> {
  /**
   * Every field is a provider rather than a use case, so nothing is resolved until get runs; a
   * provider that fails raises its error from get, not from construction.
   */
  private final Provider<ReportAnalyticsEventUseCase> reportAnalyticsEventProvider;

  private final Provider<GetJobDataUseCase> getJobDataProvider;

  /**
   * Slot assignment, claiming and unclaiming come from the shared domain package, while
   * unassigning comes from the job details package; the field order mirrors the view model
   * constructor.
   */
  private final Provider<AssignJobSlotsToUserUseCase> assignSlotsProvider;

  private final Provider<UnassignSlotsUseCase> unassignSlotsProvider;

  private final Provider<ClaimJobSlotUseCase> claimSlotProvider;

  private final Provider<UnclaimJobSlotUseCase> unclaimSlotProvider;

  private final Provider<ClockInUseCase> clockInProvider;

  private final Provider<QrCodeClockInUseCase> qrCodeClockInProvider;

  private final Provider<GetJobReviewsUseCase> getJobReviewsProvider;

  public JobDetailsViewModel_Factory(
      Provider<ReportAnalyticsEventUseCase> reportAnalyticsEventProvider,
      Provider<GetJobDataUseCase> getJobDataProvider,
      Provider<AssignJobSlotsToUserUseCase> assignSlotsProvider,
      Provider<UnassignSlotsUseCase> unassignSlotsProvider,
      Provider<ClaimJobSlotUseCase> claimSlotProvider,
      Provider<UnclaimJobSlotUseCase> unclaimSlotProvider,
      Provider<ClockInUseCase> clockInProvider,
      Provider<QrCodeClockInUseCase> qrCodeClockInProvider,
      Provider<GetJobReviewsUseCase> getJobReviewsProvider) {
    this.reportAnalyticsEventProvider = reportAnalyticsEventProvider;
    this.getJobDataProvider = getJobDataProvider;
    this.assignSlotsProvider = assignSlotsProvider;
    this.unassignSlotsProvider = unassignSlotsProvider;
    this.claimSlotProvider = claimSlotProvider;
    this.unclaimSlotProvider = unclaimSlotProvider;
    this.clockInProvider = clockInProvider;
    this.qrCodeClockInProvider = qrCodeClockInProvider;
    this.getJobReviewsProvider = getJobReviewsProvider;
  }

  @Override
  public JobDetailsViewModel get() {
    return newInstance(reportAnalyticsEventProvider.get(), getJobDataProvider.get(), assignSlotsProvider.get(), unassignSlotsProvider.get(), claimSlotProvider.get(), unclaimSlotProvider.get(), clockInProvider.get(), qrCodeClockInProvider.get(), getJobReviewsProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on each call.
   */
  public static JobDetailsViewModel_Factory create(
      Provider<ReportAnalyticsEventUseCase> reportAnalyticsEventProvider,
      Provider<GetJobDataUseCase> getJobDataProvider,
      Provider<AssignJobSlotsToUserUseCase> assignSlotsProvider,
      Provider<UnassignSlotsUseCase> unassignSlotsProvider,
      Provider<ClaimJobSlotUseCase> claimSlotProvider,
      Provider<UnclaimJobSlotUseCase> unclaimSlotProvider,
      Provider<ClockInUseCase> clockInProvider,
      Provider<QrCodeClockInUseCase> qrCodeClockInProvider,
      Provider<GetJobReviewsUseCase> getJobReviewsProvider) {
    return new JobDetailsViewModel_Factory(reportAnalyticsEventProvider, getJobDataProvider, assignSlotsProvider, unassignSlotsProvider, claimSlotProvider, unclaimSlotProvider, clockInProvider, qrCodeClockInProvider, getJobReviewsProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build the view model without
   * providers; the argument order matches the view model constructor.
   */
  public static JobDetailsViewModel newInstance(
      ReportAnalyticsEventUseCase reportAnalyticsEvent, GetJobDataUseCase getJobData,
      AssignJobSlotsToUserUseCase assignSlots, UnassignSlotsUseCase unassignSlots,
      ClaimJobSlotUseCase claimSlot, UnclaimJobSlotUseCase unclaimSlot, ClockInUseCase clockIn,
      QrCodeClockInUseCase qrCodeClockIn, GetJobReviewsUseCase getJobReviews) {
    return new JobDetailsViewModel(reportAnalyticsEvent, getJobData, assignSlots, unassignSlots, claimSlot, unclaimSlot, clockIn, qrCodeClockIn, getJobReviews);
  }
}
