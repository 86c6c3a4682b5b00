/*
 * Provides the GetClaimableJobsUseCase returned by AppModule.provideGetJobBoardPageUseCase. create
 * hands back one lazily built, stateless instance. get forwards to the static method, which passes
 * the module's value through checkNotNullFromProvides, so a null becomes a NullPointerException.
 */
package com.tornera.tornera.di;

import com.tornera.kmp.domain.useCase.GetClaimableJobsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGetJobBoardPageUseCaseFactory implements Factory<GetClaimableJobsUseCase> {
  @Override
  public GetClaimableJobsUseCase get() {
    return provideGetJobBoardPageUseCase();
  }

  public static AppModule_ProvideGetJobBoardPageUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetClaimableJobsUseCase provideGetJobBoardPageUseCase() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetJobBoardPageUseCase());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideGetJobBoardPageUseCaseFactory INSTANCE = new AppModule_ProvideGetJobBoardPageUseCaseFactory();
  }
}
