/*
 * Supplies AssignJobSlotsToUserUseCase from AppModule to Dagger. The factory has no dependencies
 * or fields, so create returns one shared instance from the holder. get delegates to the static
 * provide method, which rejects a null module result with NullPointerException.
 */
package com.tornera.tornera.di;

import com.tornera.kmp.domain.useCase.AssignJobSlotsToUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAssignJobSlotsToUserUseCaseFactory implements Factory<AssignJobSlotsToUserUseCase> {
  @Override
  public AssignJobSlotsToUserUseCase get() {
    return provideAssignJobSlotsToUserUseCase();
  }

  public static AppModule_ProvideAssignJobSlotsToUserUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssignJobSlotsToUserUseCase provideAssignJobSlotsToUserUseCase() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAssignJobSlotsToUserUseCase());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAssignJobSlotsToUserUseCaseFactory INSTANCE = new AppModule_ProvideAssignJobSlotsToUserUseCaseFactory();
  }
}
