/*
 * Wraps AppModule.provideGetJobBoardPagingDataUseCase as a Dagger Factory of
 * GetJobBoardPagingDataUseCase, with one shared instance returned by create.
 */
package com.tornera.tornera.di;

import com.tornera.kmp.domain.useCase.GetJobBoardPagingDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGetJobBoardPagingDataUseCaseFactory implements Factory<GetJobBoardPagingDataUseCase> {
  @Override
  public GetJobBoardPagingDataUseCase get() {
    return provideGetJobBoardPagingDataUseCase();
  }

  public static AppModule_ProvideGetJobBoardPagingDataUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * get calls this on every request, and this factory caches no instance. A null from the module
   * throws NullPointerException here rather than reaching the class that receives it.
   */
  public static GetJobBoardPagingDataUseCase provideGetJobBoardPagingDataUseCase() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetJobBoardPagingDataUseCase());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideGetJobBoardPagingDataUseCaseFactory INSTANCE = new AppModule_ProvideGetJobBoardPagingDataUseCaseFactory();
  }
}
