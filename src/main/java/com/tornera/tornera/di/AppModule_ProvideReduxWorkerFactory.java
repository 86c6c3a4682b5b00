/*
 * Builds a ReduxWorkerInterface by pulling a File from the injected provider and passing it to
 * AppModule.provideReduxWorker. Unlike the dependency-free factories, each create call makes a new
 * instance bound to its provider, and each get asks the provider for a File again.
 */
package com.tornera.tornera.di;

import com.tornera.tornera.workers.ReduxWorkerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AppModule_ProvideReduxWorkerFactory implements Factory<ReduxWorkerInterface> {
  private final Provider<File> fileProvider;

  public AppModule_ProvideReduxWorkerFactory(Provider<File> fileProvider) {
    this.fileProvider = fileProvider;
  }

  @Override
  public ReduxWorkerInterface get() {
    return provideReduxWorker(fileProvider.get());
  }

  public static AppModule_ProvideReduxWorkerFactory create(Provider<File> fileProvider) {
    return new AppModule_ProvideReduxWorkerFactory(fileProvider);
  }

  public static ReduxWorkerInterface provideReduxWorker(File file) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReduxWorker(file));
  }
}
