/*
 * Builds ThirdPartyCrewWorkerListRepository objects for Dagger. It holds the two injected
 * providers, and each get() call takes a ReduxDataSource and a GetThirdPartyWorkerListUseCase from
 * them and passes both to the repository constructor through newInstance.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist;

import com.tornera.tornera.workers.ReduxDataSource;
import com.tornera.kmp.domain.useCase.GetThirdPartyWorkerListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyCrewWorkerListRepository_Factory implements Factory<ThirdPartyCrewWorkerListRepository> {
  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  private final Provider<GetThirdPartyWorkerListUseCase> getThirdPartyWorkerListUseCaseProvider;

  public ThirdPartyCrewWorkerListRepository_Factory(
      Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<GetThirdPartyWorkerListUseCase> getThirdPartyWorkerListUseCaseProvider) {
    this.reduxDataSourceProvider = reduxDataSourceProvider;
    this.getThirdPartyWorkerListUseCaseProvider = getThirdPartyWorkerListUseCaseProvider;
  }

  @Override
  public ThirdPartyCrewWorkerListRepository get() {
    // Each call asks both providers again, so whether repositories share their dependencies is
    // decided by the scope each provider applies, not by this factory.
    return newInstance(reduxDataSourceProvider.get(), getThirdPartyWorkerListUseCaseProvider.get());
  }

  /**
   * Wraps the two providers in a new factory; no dependency is requested until get() runs.
   */
  public static ThirdPartyCrewWorkerListRepository_Factory create(
      Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<GetThirdPartyWorkerListUseCase> getThirdPartyWorkerListUseCaseProvider) {
    return new ThirdPartyCrewWorkerListRepository_Factory(reduxDataSourceProvider, getThirdPartyWorkerListUseCaseProvider);
  }

  /**
   * Builds the repository directly from dependencies the caller already holds, with no providers
   * involved.
   */
  public static ThirdPartyCrewWorkerListRepository newInstance(ReduxDataSource reduxDataSource,
      GetThirdPartyWorkerListUseCase getThirdPartyWorkerListUseCase) {
    return new ThirdPartyCrewWorkerListRepository(reduxDataSource, getThirdPartyWorkerListUseCase);
  }
}
