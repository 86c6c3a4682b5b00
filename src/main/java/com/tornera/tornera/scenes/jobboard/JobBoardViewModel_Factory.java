/*
 * Builds JobBoardViewModel instances for Dagger from six use case providers. The constructor or
 * create stores the providers. Each get call asks every provider for a value in constructor order
 * and hands the results to newInstance, which calls the view model constructor directly. Nothing
 * is cached here, so two get calls give two view models, and whether they share use cases depends
 * only on how each provider is scoped.
 */
package com.tornera.tornera.scenes.jobboard;

import com.tornera.tornera.scenes.availability.usecases.UserHasAvailabilityForPeriodUseCase;
import com.tornera.tornera.scenes.jobboard.usecases.GetUnreadClaimableJobsUseCase;
import com.tornera.tornera.scenes.jobboard.usecases.GetUserUnfulfilledRequirementsUseCase;
import com.tornera.tornera.scenes.jobboard.usecases.IsUserMarketplaceUseCase;
import com.tornera.tornera.scenes.jobboard.usecases.RefreshUserUseCase;
import com.tornera.kmp.domain.useCase.GetJobBoardPagingDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobBoardViewModel_Factory implements Factory<JobBoardViewModel> {
  /**
   * Each field is a provider rather than a value, so a dependency is resolved only when get runs,
   * and an error from resolving it surfaces from get, not from building the factory.
   */
  private final Provider<RefreshUserUseCase> refreshUserProvider;

  private final Provider<GetUserUnfulfilledRequirementsUseCase> getUserUnfulfilledRequirementsProvider;

  private final Provider<IsUserMarketplaceUseCase> isUserMarketplaceProvider;

  private final Provider<GetUnreadClaimableJobsUseCase> getUnreadJobsProvider;

  /**
   * The paging data use case comes from the shared domain package, while the others come from the
   * job board and availability packages.
   */
  private final Provider<GetJobBoardPagingDataUseCase> getJobBoardPagingDataUseCaseProvider;

  private final Provider<UserHasAvailabilityForPeriodUseCase> userHasAvailabilityForPeriodUseCaseProvider;

  public JobBoardViewModel_Factory(Provider<RefreshUserUseCase> refreshUserProvider,
      Provider<GetUserUnfulfilledRequirementsUseCase> getUserUnfulfilledRequirementsProvider,
      Provider<IsUserMarketplaceUseCase> isUserMarketplaceProvider,
      Provider<GetUnreadClaimableJobsUseCase> getUnreadJobsProvider,
      Provider<GetJobBoardPagingDataUseCase> getJobBoardPagingDataUseCaseProvider,
      Provider<UserHasAvailabilityForPeriodUseCase> userHasAvailabilityForPeriodUseCaseProvider) {
    this.refreshUserProvider = refreshUserProvider;
    this.getUserUnfulfilledRequirementsProvider = getUserUnfulfilledRequirementsProvider;
    this.isUserMarketplaceProvider = isUserMarketplaceProvider;
    this.getUnreadJobsProvider = getUnreadJobsProvider;
    this.getJobBoardPagingDataUseCaseProvider = getJobBoardPagingDataUseCaseProvider;
    this.userHasAvailabilityForPeriodUseCaseProvider = userHasAvailabilityForPeriodUseCaseProvider;
  }

  @Override
  public JobBoardViewModel get() {
    return newInstance(refreshUserProvider.get(), getUserUnfulfilledRequirementsProvider.get(), isUserMarketplaceProvider.get(), getUnreadJobsProvider.get(), getJobBoardPagingDataUseCaseProvider.get(), userHasAvailabilityForPeriodUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on each call.
   */
  public static JobBoardViewModel_Factory create(
      Provider<RefreshUserUseCase> refreshUserProvider,
      Provider<GetUserUnfulfilledRequirementsUseCase> getUserUnfulfilledRequirementsProvider,
      Provider<IsUserMarketplaceUseCase> isUserMarketplaceProvider,
      Provider<GetUnreadClaimableJobsUseCase> getUnreadJobsProvider,
      Provider<GetJobBoardPagingDataUseCase> getJobBoardPagingDataUseCaseProvider,
      Provider<UserHasAvailabilityForPeriodUseCase> userHasAvailabilityForPeriodUseCaseProvider) {
    return new JobBoardViewModel_Factory(refreshUserProvider, getUserUnfulfilledRequirementsProvider, isUserMarketplaceProvider, getUnreadJobsProvider, getJobBoardPagingDataUseCaseProvider, userHasAvailabilityForPeriodUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, in the same parameter order as the view model
   * constructor, so a caller can build the view model without providers.
   */
  public static JobBoardViewModel newInstance(RefreshUserUseCase refreshUser,
      GetUserUnfulfilledRequirementsUseCase getUserUnfulfilledRequirements,
      IsUserMarketplaceUseCase isUserMarketplace, GetUnreadClaimableJobsUseCase getUnreadJobs,
      GetJobBoardPagingDataUseCase getJobBoardPagingDataUseCase,
      UserHasAvailabilityForPeriodUseCase userHasAvailabilityForPeriodUseCase) {
    return new JobBoardViewModel(refreshUser, getUserUnfulfilledRequirements, isUserMarketplace, getUnreadJobs, getJobBoardPagingDataUseCase, userHasAvailabilityForPeriodUseCase);
  }
}
