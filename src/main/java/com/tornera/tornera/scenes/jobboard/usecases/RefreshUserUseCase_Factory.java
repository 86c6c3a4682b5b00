/*
 * Creates RefreshUserUseCase for Dagger from a ReduxDataSource provider. get resolves the provider
 * on each call and passes the result to newInstance.
 */
package com.tornera.tornera.scenes.jobboard.usecases;

import com.tornera.tornera.workers.ReduxDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshUserUseCase_Factory implements Factory<RefreshUserUseCase> {
  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  public RefreshUserUseCase_Factory(Provider<ReduxDataSource> reduxDataSourceProvider) {
    this.reduxDataSourceProvider = reduxDataSourceProvider;
  }

  @Override
  public RefreshUserUseCase get() {
    return newInstance(reduxDataSourceProvider.get());
  }

  public static RefreshUserUseCase_Factory create(
      Provider<ReduxDataSource> reduxDataSourceProvider) {
    return new RefreshUserUseCase_Factory(reduxDataSourceProvider);
  }

  /**
   * Builds the use case from a data source that is already resolved, so a caller can bypass the
   * provider entirely.
   */
  public static RefreshUserUseCase newInstance(ReduxDataSource reduxDataSource) {
    return new RefreshUserUseCase(reduxDataSource);
  }
}
