/*
 * Turns a Context into the File returned by AppModule.provideStorageFile. The Context comes from
 * the provider given to create and is read fresh on every get. The factory keeps only that
 * provider, and each create call builds a new factory.
 */
package com.tornera.tornera.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AppModule_ProvideStorageFileFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideStorageFileFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideStorageFile(contextProvider.get());
  }

  public static AppModule_ProvideStorageFileFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideStorageFileFactory(contextProvider);
  }

  public static File provideStorageFile(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStorageFile(context));
  }
}
