/*
 * Supplies ClockInUseCase objects to Dagger from a single data source provider, which is read once
 * per get() call.
 */
package com.tornera.tornera.scenes.jobdetails.usecases;

import com.tornera.tornera.workers.ReduxDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClockInUseCase_Factory implements Factory<ClockInUseCase> {
  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  public ClockInUseCase_Factory(Provider<ReduxDataSource> reduxDataSourceProvider) {
    this.reduxDataSourceProvider = reduxDataSourceProvider;
  }

  /**
   * get() delegates to newInstance, so building through a provider and building from a ready value
   * share one path.
   */
  @Override
  public ClockInUseCase get() {
    return newInstance(reduxDataSourceProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the provider reference without resolving it.
   */
  public static ClockInUseCase_Factory create(Provider<ReduxDataSource> reduxDataSourceProvider) {
    return new ClockInUseCase_Factory(reduxDataSourceProvider);
  }

  public static ClockInUseCase newInstance(ReduxDataSource reduxDataSource) {
    return new ClockInUseCase(reduxDataSource);
  }
}
