/*
 * Builds AvailabilityRepository instances from a ReduxDataSource provider and a
 * RemoteConfigInterface provider. The constructor stores both providers, and get() resolves them
 * only when a repository is requested, then passes the values to newInstance, which calls the
 * repository constructor.
 */
package com.tornera.tornera.scenes.availability.repository;

import com.tornera.tornera.utils.RemoteConfigInterface;
import com.tornera.tornera.workers.ReduxDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityRepository_Factory implements Factory<AvailabilityRepository> {
  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  private final Provider<RemoteConfigInterface> remoteConfigProvider;

  public AvailabilityRepository_Factory(Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<RemoteConfigInterface> remoteConfigProvider) {
    this.reduxDataSourceProvider = reduxDataSourceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AvailabilityRepository get() {
    // Each call resolves both providers and constructs a new repository, so the factory itself
    // never caches a repository between calls.
    return newInstance(reduxDataSourceProvider.get(), remoteConfigProvider.get());
  }

  public static AvailabilityRepository_Factory create(
      Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<RemoteConfigInterface> remoteConfigProvider) {
    return new AvailabilityRepository_Factory(reduxDataSourceProvider, remoteConfigProvider);
  }

  /**
   * Arguments go to the repository constructor in this order: data source first, then remote
   * config.
   */
  public static AvailabilityRepository newInstance(ReduxDataSource reduxDataSource,
      RemoteConfigInterface remoteConfig) {
    return new AvailabilityRepository(reduxDataSource, remoteConfig);
  }
}
