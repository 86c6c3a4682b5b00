/*
 * Creates JobDetailsRepository for Dagger from a ReduxDataSource provider. get resolves the
 * provider on each call, and newInstance calls the repository constructor.
 */
package com.tornera.tornera.scenes.jobdetails;

import com.tornera.tornera.workers.ReduxDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobDetailsRepository_Factory implements Factory<JobDetailsRepository> {
  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  public JobDetailsRepository_Factory(Provider<ReduxDataSource> reduxDataSourceProvider) {
    this.reduxDataSourceProvider = reduxDataSourceProvider;
  }

  @Override
  public JobDetailsRepository get() {
    return newInstance(reduxDataSourceProvider.get());
  }

  public static JobDetailsRepository_Factory create(
      Provider<ReduxDataSource> reduxDataSourceProvider) {
    return new JobDetailsRepository_Factory(reduxDataSourceProvider);
  }

  public static JobDetailsRepository newInstance(ReduxDataSource reduxDataSource) {
    return new JobDetailsRepository(reduxDataSource);
  }
}
