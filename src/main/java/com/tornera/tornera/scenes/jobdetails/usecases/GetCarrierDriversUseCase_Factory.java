/*
 * Supplies GetCarrierDriversUseCase objects to Dagger; its one data source provider is read on
 * every get() and the value goes straight to the constructor, so this factory holds no use case
 * instance of its own.
 */
package com.tornera.tornera.scenes.jobdetails.usecases;

import com.tornera.tornera.workers.ReduxDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCarrierDriversUseCase_Factory implements Factory<GetCarrierDriversUseCase> {
  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  public GetCarrierDriversUseCase_Factory(Provider<ReduxDataSource> reduxDataSourceProvider) {
    this.reduxDataSourceProvider = reduxDataSourceProvider;
  }

  @Override
  public GetCarrierDriversUseCase get() {
    return newInstance(reduxDataSourceProvider.get());
  }

  public static GetCarrierDriversUseCase_Factory create(
      Provider<ReduxDataSource> reduxDataSourceProvider) {
    return new GetCarrierDriversUseCase_Factory(reduxDataSourceProvider);
  }

  /**
   * For callers that already hold a data source and can skip the provider.
   */
  public static GetCarrierDriversUseCase newInstance(ReduxDataSource reduxDataSource) {
    return new GetCarrierDriversUseCase(reduxDataSource);
  }
}
