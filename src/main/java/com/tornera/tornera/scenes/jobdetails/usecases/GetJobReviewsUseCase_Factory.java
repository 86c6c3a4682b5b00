/*
 * Supplies GetJobReviewsUseCase objects to Dagger, reading its single data source provider on
 * every get() call and forwarding the value to the constructor.
 */
package com.tornera.tornera.scenes.jobdetails.usecases;

import com.tornera.tornera.workers.ReduxDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetJobReviewsUseCase_Factory implements Factory<GetJobReviewsUseCase> {
  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  public GetJobReviewsUseCase_Factory(Provider<ReduxDataSource> reduxDataSourceProvider) {
    this.reduxDataSourceProvider = reduxDataSourceProvider;
  }

  /**
   * Nothing is cached here: two calls produce two use case objects, even if the provider returns a
   * shared data source.
   */
  @Override
  public GetJobReviewsUseCase get() {
    return newInstance(reduxDataSourceProvider.get());
  }

  public static GetJobReviewsUseCase_Factory create(
      Provider<ReduxDataSource> reduxDataSourceProvider) {
    return new GetJobReviewsUseCase_Factory(reduxDataSourceProvider);
  }

  public static GetJobReviewsUseCase newInstance(ReduxDataSource reduxDataSource) {
    return new GetJobReviewsUseCase(reduxDataSource);
  }
}
