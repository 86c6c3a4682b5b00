/*
 * Supplies ReduxDataSource objects for Dagger by pulling a ReduxWorkerInterface from its provider
 * on each get() call and passing it to the static newInstance.
 */
package com.tornera.tornera.workers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReduxDataSource_Factory implements Factory<ReduxDataSource> {
  private final Provider<ReduxWorkerInterface> reduxWorkerProvider;

  public ReduxDataSource_Factory(Provider<ReduxWorkerInterface> reduxWorkerProvider) {
    this.reduxWorkerProvider = reduxWorkerProvider;
  }

  @Override
  public ReduxDataSource get() {
    // No caching here: each call builds a new data source.
    return newInstance(reduxWorkerProvider.get());
  }

  public static ReduxDataSource_Factory create(Provider<ReduxWorkerInterface> reduxWorkerProvider) {
    return new ReduxDataSource_Factory(reduxWorkerProvider);
  }

  public static ReduxDataSource newInstance(ReduxWorkerInterface reduxWorker) {
    return new ReduxDataSource(reduxWorker);
  }
}
