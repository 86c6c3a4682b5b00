/*
 * Creates GetUnreadClaimableJobsUseCase for Dagger from a ReduxDataSource provider. get resolves
 * the provider on each call and passes the result to newInstance, which calls the use case
 * constructor.
 */
package com.tornera.tornera.scenes.jobboard.usecases;

import com.tornera.tornera.workers.ReduxDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUnreadClaimableJobsUseCase_Factory implements Factory<GetUnreadClaimableJobsUseCase> {
  /**
   * Held as a provider, so the data source is looked up when get runs rather than when the factory
   * is built.
   */
  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  public GetUnreadClaimableJobsUseCase_Factory(
      Provider<ReduxDataSource> reduxDataSourceProvider) {
    this.reduxDataSourceProvider = reduxDataSourceProvider;
  }

  @Override
  public GetUnreadClaimableJobsUseCase get() {
    return newInstance(reduxDataSourceProvider.get());
  }

  public static GetUnreadClaimableJobsUseCase_Factory create(
      Provider<ReduxDataSource> reduxDataSourceProvider) {
    return new GetUnreadClaimableJobsUseCase_Factory(reduxDataSourceProvider);
  }

  public static GetUnreadClaimableJobsUseCase newInstance(ReduxDataSource reduxDataSource) {
    return new GetUnreadClaimableJobsUseCase(reduxDataSource);
  }
}
