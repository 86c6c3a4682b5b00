/*
 * Supplies GetUserAvailabilityForWindowUseCase from AppModule.provideGetUserAvailabilityUseCase,
 * delegating from get to the static method.
 */
package com.tornera.tornera.di;

import com.tornera.kmp.domain.useCase.GetUserAvailabilityForWindowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGetUserAvailabilityUseCaseFactory implements Factory<GetUserAvailabilityForWindowUseCase> {
  @Override
  public GetUserAvailabilityForWindowUseCase get() {
    return provideGetUserAvailabilityUseCase();
  }

  public static AppModule_ProvideGetUserAvailabilityUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetUserAvailabilityForWindowUseCase provideGetUserAvailabilityUseCase() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetUserAvailabilityUseCase());
  }

  /**
   * Java initializes this nested class only on its first use in create, so the single instance is
   * made lazily under the JVM's class initialization rules. Every create call returns that same
   * object.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideGetUserAvailabilityUseCaseFactory INSTANCE = new AppModule_ProvideGetUserAvailabilityUseCaseFactory();
  }
}
