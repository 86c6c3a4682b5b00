/*
 * Hands Dagger the UnclaimJobSlotUseCase from AppModule.provideUnclaimJobSlotUseCase. The static
 * method can be called directly, without a factory. It and get behave the same: both call the
 * module each time and reject null with NullPointerException.
 */
package com.tornera.tornera.di;

import com.tornera.kmp.domain.useCase.UnclaimJobSlotUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUnclaimJobSlotUseCaseFactory implements Factory<UnclaimJobSlotUseCase> {
  @Override
  public UnclaimJobSlotUseCase get() {
    return provideUnclaimJobSlotUseCase();
  }

  public static AppModule_ProvideUnclaimJobSlotUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnclaimJobSlotUseCase provideUnclaimJobSlotUseCase() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUnclaimJobSlotUseCase());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideUnclaimJobSlotUseCaseFactory INSTANCE = new AppModule_ProvideUnclaimJobSlotUseCaseFactory();
  }
}
