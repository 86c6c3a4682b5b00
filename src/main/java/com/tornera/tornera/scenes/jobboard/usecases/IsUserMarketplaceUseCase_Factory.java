package com.tornera.tornera.scenes.jobboard.usecases;

import com.tornera.tornera.workers.ReduxDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates IsUserMarketplaceUseCase for Dagger from a ReduxDataSource provider. get resolves the
 * provider on each call, and newInstance calls the constructor with the result.
 */
public final class IsUserMarketplaceUseCase_Factory implements Factory<IsUserMarketplaceUseCase> {
  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  public IsUserMarketplaceUseCase_Factory(Provider<ReduxDataSource> reduxDataSourceProvider) {
    this.reduxDataSourceProvider = reduxDataSourceProvider;
  }

  @Override
  public IsUserMarketplaceUseCase get() {
    return newInstance(reduxDataSourceProvider.get());
  }

  public static IsUserMarketplaceUseCase_Factory create(
      Provider<ReduxDataSource> reduxDataSourceProvider) {
    return new IsUserMarketplaceUseCase_Factory(reduxDataSourceProvider);
  }

  public static IsUserMarketplaceUseCase newInstance(ReduxDataSource reduxDataSource) {
    return new IsUserMarketplaceUseCase(reduxDataSource);
  }
}
