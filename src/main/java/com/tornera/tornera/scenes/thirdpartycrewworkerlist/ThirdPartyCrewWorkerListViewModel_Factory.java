/*
 * Builds ThirdPartyCrewWorkerListViewModel objects for Dagger from a single repository provider:
 * get() takes one repository from it and hands it to the view model constructor through
 * newInstance.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyCrewWorkerListViewModel_Factory implements Factory<ThirdPartyCrewWorkerListViewModel> {
  private final Provider<ThirdPartyCrewWorkerListRepository> repositoryProvider;

  public ThirdPartyCrewWorkerListViewModel_Factory(
      Provider<ThirdPartyCrewWorkerListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThirdPartyCrewWorkerListViewModel get() {
    // A repository is requested on every call, so each view model gets whatever instance the
    // provider's scope yields.
    return newInstance(repositoryProvider.get());
  }

  public static ThirdPartyCrewWorkerListViewModel_Factory create(
      Provider<ThirdPartyCrewWorkerListRepository> repositoryProvider) {
    return new ThirdPartyCrewWorkerListViewModel_Factory(repositoryProvider);
  }

  public static ThirdPartyCrewWorkerListViewModel newInstance(
      ThirdPartyCrewWorkerListRepository repository) {
    return new ThirdPartyCrewWorkerListViewModel(repository);
  }
}
