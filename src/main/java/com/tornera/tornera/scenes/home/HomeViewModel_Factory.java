/*
 * Builds HomeViewModel instances from five providers: the home repository, the user refresh use
 * case, the claimable jobs use case, a Context, and the period availability use case. The
 * constructor only stores the providers. get() resolves all five for each request and passes them
 * through newInstance to the view model constructor. The static create and newInstance methods
 * give the same results without calling get().
 */
package com.tornera.tornera.scenes.home;

import android.content.Context;

import com.tornera.tornera.scenes.availability.usecases.UserHasAvailabilityForPeriodUseCase;
import com.tornera.tornera.scenes.jobboard.usecases.RefreshUserUseCase;
import com.tornera.kmp.domain.useCase.GetClaimableJobsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  private final Provider<GetClaimableJobsUseCase> getClaimableJobsUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this field supplies UserHasAvailabilityForPeriodUseCase, not
   * UserHasSubmittedAvailabilityUseCase.
   */
  private final Provider<UserHasAvailabilityForPeriodUseCase> userHasSubmittedAvailabilityForPeriodProvider;

  public HomeViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<GetClaimableJobsUseCase> getClaimableJobsUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<UserHasAvailabilityForPeriodUseCase> userHasSubmittedAvailabilityForPeriodProvider) {
    this.repositoryProvider = repositoryProvider;
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
    this.getClaimableJobsUseCaseProvider = getClaimableJobsUseCaseProvider;
    this.contextProvider = contextProvider;
    this.userHasSubmittedAvailabilityForPeriodProvider = userHasSubmittedAvailabilityForPeriodProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every call resolves all five providers and constructs a new HomeViewModel, in the same order
    // as the constructor parameters.
    return newInstance(repositoryProvider.get(), refreshUserUseCaseProvider.get(), getClaimableJobsUseCaseProvider.get(), contextProvider.get(), userHasSubmittedAvailabilityForPeriodProvider.get());
  }

  /**
   * Static creation point that has the same effect as the public constructor.
   */
  public static HomeViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<GetClaimableJobsUseCase> getClaimableJobsUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<UserHasAvailabilityForPeriodUseCase> userHasSubmittedAvailabilityForPeriodProvider) {
    return new HomeViewModel_Factory(repositoryProvider, refreshUserUseCaseProvider, getClaimableJobsUseCaseProvider, contextProvider, userHasSubmittedAvailabilityForPeriodProvider);
  }

  public static HomeViewModel newInstance(HomeRepository repository,
      RefreshUserUseCase refreshUserUseCase, GetClaimableJobsUseCase getClaimableJobsUseCase,
      Context context,
      UserHasAvailabilityForPeriodUseCase userHasSubmittedAvailabilityForPeriod) {
    // Context is the fourth argument here, between the jobs use case and the availability use
    // case, to match the view model constructor positionally.
    return new HomeViewModel(repository, refreshUserUseCase, getClaimableJobsUseCase, context, userHasSubmittedAvailabilityForPeriod);
  }
}
