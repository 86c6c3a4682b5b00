/*
 * Builds HomeRepository instances from a ReduxDataSource provider and a Context provider. get()
 * resolves both providers at request time and passes the values through newInstance to the
 * repository constructor.
 */
package com.tornera.tornera.scenes.home;

import android.content.Context;

import com.tornera.tornera.workers.ReduxDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  private final Provider<Context> contextProvider;

  public HomeRepository_Factory(Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<Context> contextProvider) {
    this.reduxDataSourceProvider = reduxDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeRepository get() {
    // Each call resolves both providers again and constructs a new HomeRepository.
    return newInstance(reduxDataSourceProvider.get(), contextProvider.get());
  }

  public static HomeRepository_Factory create(Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<Context> contextProvider) {
    return new HomeRepository_Factory(reduxDataSourceProvider, contextProvider);
  }

  /**
   * The data source is passed first and the context second, in the repository constructor's order.
   */
  public static HomeRepository newInstance(ReduxDataSource reduxDataSource, Context context) {
    return new HomeRepository(reduxDataSource, context);
  }
}
