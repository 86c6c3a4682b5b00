/*
 * Supplies GetJobDataUseCase objects to Dagger from four providers: an Android Context, the data
 * source, a third-party crew worker list repository and a GetCarrierDriversUseCase. Because the
 * last dependency is itself a use case, one get() here can cause a GetCarrierDriversUseCase to be
 * built through its own provider before this use case is constructed. All four providers are
 * resolved on every call.
 */
package com.tornera.tornera.scenes.jobdetails.usecases;

import android.content.Context;

import com.tornera.tornera.scenes.thirdpartycrewworkerlist.ThirdPartyCrewWorkerListRepository;
import com.tornera.tornera.workers.ReduxDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetJobDataUseCase_Factory implements Factory<GetJobDataUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  private final Provider<ThirdPartyCrewWorkerListRepository> thirdPartyCrewWorkerListRepositoryProvider;

  /**
   * Yields the carrier drivers use case that this one depends on; it is resolved only when get()
   * runs, never when the factory is constructed.
   */
  private final Provider<GetCarrierDriversUseCase> getCarrierDriversProvider;

  public GetJobDataUseCase_Factory(Provider<Context> contextProvider,
      Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<ThirdPartyCrewWorkerListRepository> thirdPartyCrewWorkerListRepositoryProvider,
      Provider<GetCarrierDriversUseCase> getCarrierDriversProvider) {
    this.contextProvider = contextProvider;
    this.reduxDataSourceProvider = reduxDataSourceProvider;
    this.thirdPartyCrewWorkerListRepositoryProvider = thirdPartyCrewWorkerListRepositoryProvider;
    this.getCarrierDriversProvider = getCarrierDriversProvider;
  }

  /**
   * The argument order matches the constructor: context, data source, repository, then the carrier
   * drivers use case. This order also sets the order in which the providers run, which matters if
   * any of them has side effects.
   */
  @Override
  public GetJobDataUseCase get() {
    return newInstance(contextProvider.get(), reduxDataSourceProvider.get(), thirdPartyCrewWorkerListRepositoryProvider.get(), getCarrierDriversProvider.get());
  }

  public static GetJobDataUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<ThirdPartyCrewWorkerListRepository> thirdPartyCrewWorkerListRepositoryProvider,
      Provider<GetCarrierDriversUseCase> getCarrierDriversProvider) {
    return new GetJobDataUseCase_Factory(contextProvider, reduxDataSourceProvider, thirdPartyCrewWorkerListRepositoryProvider, getCarrierDriversProvider);
  }

  public static GetJobDataUseCase newInstance(Context context, ReduxDataSource reduxDataSource,
      ThirdPartyCrewWorkerListRepository thirdPartyCrewWorkerListRepository,
      GetCarrierDriversUseCase getCarrierDrivers) {
    return new GetJobDataUseCase(context, reduxDataSource, thirdPartyCrewWorkerListRepository, getCarrierDrivers);
  }
}
