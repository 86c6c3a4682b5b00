/*
 * Builds UserHasAvailabilityForPeriodUseCase instances from a ReduxDataSource provider and a
 * GetUserAvailabilityForWindowUseCase provider. The constructor only stores the two providers.
 * get() resolves both of them for each request and passes the results through newInstance to the
 * use case constructor. The static create and newInstance methods give the same results without
 * calling get().
 */
package com.tornera.tornera.scenes.availability.usecases;

import com.tornera.tornera.workers.ReduxDataSource;
import com.tornera.kmp.domain.useCase.GetUserAvailabilityForWindowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHasAvailabilityForPeriodUseCase_Factory implements Factory<UserHasAvailabilityForPeriodUseCase> {
  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  /**
   * Supplies the window-based availability use case that the constructed use case receives as its
   * second argument.
   */
  private final Provider<GetUserAvailabilityForWindowUseCase> getUserAvailabilityForWindowProvider;

  public UserHasAvailabilityForPeriodUseCase_Factory(
      Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<GetUserAvailabilityForWindowUseCase> getUserAvailabilityForWindowProvider) {
    this.reduxDataSourceProvider = reduxDataSourceProvider;
    this.getUserAvailabilityForWindowProvider = getUserAvailabilityForWindowProvider;
  }

  @Override
  public UserHasAvailabilityForPeriodUseCase get() {
    // Each call resolves both providers and constructs a new use case, so successive calls return
    // distinct objects.
    return newInstance(reduxDataSourceProvider.get(), getUserAvailabilityForWindowProvider.get());
  }

  /**
   * Static creation point that has the same effect as the public constructor.
   */
  public static UserHasAvailabilityForPeriodUseCase_Factory create(
      Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<GetUserAvailabilityForWindowUseCase> getUserAvailabilityForWindowProvider) {
    return new UserHasAvailabilityForPeriodUseCase_Factory(reduxDataSourceProvider, getUserAvailabilityForWindowProvider);
  }

  /**
   * The data source is passed first and the window use case second, matching the use case
   * constructor's parameter order.
   */
  public static UserHasAvailabilityForPeriodUseCase newInstance(ReduxDataSource reduxDataSource,
      GetUserAvailabilityForWindowUseCase getUserAvailabilityForWindow) {
    return new UserHasAvailabilityForPeriodUseCase(reduxDataSource, getUserAvailabilityForWindow);
  }
}
