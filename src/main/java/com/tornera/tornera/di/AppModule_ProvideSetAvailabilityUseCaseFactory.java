/*
 * Provides SetAvailabilityUseCase from AppModule as a Dagger Factory. Since it needs no inputs,
 * create returns one shared instance held in InstanceHolder. get defers to
 * provideSetAvailabilityUseCase, which throws NullPointerException if the module yields null.
 */
package com.tornera.tornera.di;

import com.tornera.kmp.domain.useCase.SetAvailabilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSetAvailabilityUseCaseFactory implements Factory<SetAvailabilityUseCase> {
  @Override
  public SetAvailabilityUseCase get() {
    return provideSetAvailabilityUseCase();
  }

  public static AppModule_ProvideSetAvailabilityUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SetAvailabilityUseCase provideSetAvailabilityUseCase() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSetAvailabilityUseCase());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideSetAvailabilityUseCaseFactory INSTANCE = new AppModule_ProvideSetAvailabilityUseCaseFactory();
  }
}
