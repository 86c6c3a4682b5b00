/*
 * Supplies UnassignSlotsUseCase objects to Dagger from the data source and an
 * AssignJobSlotsToUserUseCase taken from the com.tornera.kmp domain package. The unassign use case
 * is therefore built on the assign-to-user use case. Each get() resolves both providers in that
 * order and constructs a fresh use case.
 */
package com.tornera.tornera.scenes.jobdetails.usecases;

import com.tornera.tornera.workers.ReduxDataSource;
import com.tornera.kmp.domain.useCase.AssignJobSlotsToUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnassignSlotsUseCase_Factory implements Factory<UnassignSlotsUseCase> {
  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  private final Provider<AssignJobSlotsToUserUseCase> assignJobSlotsToUserProvider;

  public UnassignSlotsUseCase_Factory(Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<AssignJobSlotsToUserUseCase> assignJobSlotsToUserProvider) {
    this.reduxDataSourceProvider = reduxDataSourceProvider;
    this.assignJobSlotsToUserProvider = assignJobSlotsToUserProvider;
  }

  @Override
  public UnassignSlotsUseCase get() {
    return newInstance(reduxDataSourceProvider.get(), assignJobSlotsToUserProvider.get());
  }

  public static UnassignSlotsUseCase_Factory create(
      Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<AssignJobSlotsToUserUseCase> assignJobSlotsToUserProvider) {
    return new UnassignSlotsUseCase_Factory(reduxDataSourceProvider, assignJobSlotsToUserProvider);
  }

  /**
   * Lets callers build the use case from values they already hold, skipping both providers.
   */
  public static UnassignSlotsUseCase newInstance(ReduxDataSource reduxDataSource,
      AssignJobSlotsToUserUseCase assignJobSlotsToUser) {
    return new UnassignSlotsUseCase(reduxDataSource, assignJobSlotsToUser);
  }
}
