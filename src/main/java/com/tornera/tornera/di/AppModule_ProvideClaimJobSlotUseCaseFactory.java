/*
 * Exposes AppModule's ClaimJobSlotUseCase through Dagger's Factory interface. The static
 * provideClaimJobSlotUseCase lets callers skip the factory object. get simply forwards to it, and
 * each call asks the module again rather than reusing an earlier result.
 */
package com.tornera.tornera.di;

import com.tornera.kmp.domain.useCase.ClaimJobSlotUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideClaimJobSlotUseCaseFactory implements Factory<ClaimJobSlotUseCase> {
  @Override
  public ClaimJobSlotUseCase get() {
    return provideClaimJobSlotUseCase();
  }

  public static AppModule_ProvideClaimJobSlotUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClaimJobSlotUseCase provideClaimJobSlotUseCase() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideClaimJobSlotUseCase());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideClaimJobSlotUseCaseFactory INSTANCE = new AppModule_ProvideClaimJobSlotUseCaseFactory();
  }
}
