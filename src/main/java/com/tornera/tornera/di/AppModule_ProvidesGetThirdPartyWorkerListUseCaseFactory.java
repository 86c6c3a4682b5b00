/*
 * Supplies GetThirdPartyWorkerListUseCase from AppModule.providesGetThirdPartyWorkerListUseCase,
 * with get forwarding to the static method on every call.
 */
package com.tornera.tornera.di;

import com.tornera.kmp.domain.useCase.GetThirdPartyWorkerListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesGetThirdPartyWorkerListUseCaseFactory implements Factory<GetThirdPartyWorkerListUseCase> {
  @Override
  public GetThirdPartyWorkerListUseCase get() {
    return providesGetThirdPartyWorkerListUseCase();
  }

  public static AppModule_ProvidesGetThirdPartyWorkerListUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetThirdPartyWorkerListUseCase providesGetThirdPartyWorkerListUseCase() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetThirdPartyWorkerListUseCase());
  }

  /**
   * Holds the only instance that create ever returns, built on first access to this nested class.
   * One instance serves every caller because the factory keeps no state and needs no inputs.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvidesGetThirdPartyWorkerListUseCaseFactory INSTANCE = new AppModule_ProvidesGetThirdPartyWorkerListUseCaseFactory();
  }
}
