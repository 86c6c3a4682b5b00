/*
 * Builds AvailabilityViewModel instances from five dependency providers: the application, the
 * availability repository, the two availability use cases and the schedule worker. The constructor
 * only stores the providers, so nothing is resolved until get() runs. get() then pulls one value
 * from every provider and hands them to newInstance, which calls the view model constructor
 * directly. create and newInstance are static entry points, so callers can build the factory or a
 * view model without going through get().
 */
package com.tornera.tornera.scenes.availability;

import android.app.Application;

import com.tornera.tornera.scenes.availability.repository.AvailabilityRepository;
import com.tornera.tornera.workers.ScheduleWorker;
import com.tornera.kmp.domain.useCase.GetUserAvailabilityForWindowUseCase;
import com.tornera.kmp.domain.useCase.SetAvailabilityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityViewModel_Factory implements Factory<AvailabilityViewModel> {
  /**
   * Providers are held rather than values, so each dependency is looked up at the moment a view
   * model is built, not when the factory is made.
   */
  private final Provider<Application> appProvider;

  private final Provider<AvailabilityRepository> repositoryProvider;

  private final Provider<GetUserAvailabilityForWindowUseCase> getUserAvailabilityForWindowUseCaseProvider;

  private final Provider<SetAvailabilityUseCase> setAvailabilityUseCaseProvider;

  private final Provider<ScheduleWorker> scheduleWorkerProvider;

  public AvailabilityViewModel_Factory(Provider<Application> appProvider,
      Provider<AvailabilityRepository> repositoryProvider,
      Provider<GetUserAvailabilityForWindowUseCase> getUserAvailabilityForWindowUseCaseProvider,
      Provider<SetAvailabilityUseCase> setAvailabilityUseCaseProvider,
      Provider<ScheduleWorker> scheduleWorkerProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.getUserAvailabilityForWindowUseCaseProvider = getUserAvailabilityForWindowUseCaseProvider;
    this.setAvailabilityUseCaseProvider = setAvailabilityUseCaseProvider;
    this.scheduleWorkerProvider = scheduleWorkerProvider;
  }

  @Override
  public AvailabilityViewModel get() {
    // Every call resolves all five providers again and constructs a new view model, so two get()
    // calls never return the same AvailabilityViewModel; whether they share dependencies depends
    // on how each provider is bound.
    return newInstance(appProvider.get(), repositoryProvider.get(), getUserAvailabilityForWindowUseCaseProvider.get(), setAvailabilityUseCaseProvider.get(), scheduleWorkerProvider.get());
  }

  /**
   * Static creation point that has the same effect as the public constructor.
   */
  public static AvailabilityViewModel_Factory create(Provider<Application> appProvider,
      Provider<AvailabilityRepository> repositoryProvider,
      Provider<GetUserAvailabilityForWindowUseCase> getUserAvailabilityForWindowUseCaseProvider,
      Provider<SetAvailabilityUseCase> setAvailabilityUseCaseProvider,
      Provider<ScheduleWorker> scheduleWorkerProvider) {
    return new AvailabilityViewModel_Factory(appProvider, repositoryProvider, getUserAvailabilityForWindowUseCaseProvider, setAvailabilityUseCaseProvider, scheduleWorkerProvider);
  }

  /**
   * The argument order here must match the AvailabilityViewModel constructor's parameter order,
   * since the values are passed straight through positionally.
   */
  public static AvailabilityViewModel newInstance(Application app,
      AvailabilityRepository repository,
      GetUserAvailabilityForWindowUseCase getUserAvailabilityForWindowUseCase,
      SetAvailabilityUseCase setAvailabilityUseCase, ScheduleWorker scheduleWorker) {
    return new AvailabilityViewModel(app, repository, getUserAvailabilityForWindowUseCase, setAvailabilityUseCase, scheduleWorker);
  }
}
