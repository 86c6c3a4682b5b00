/*
 * Supplies RemoteConfigInterface to the dependency graph. create returns one shared holder
 * instance, and both get and the static provideRemoteConfig call
 * AppModule.INSTANCE.provideRemoteConfig.
 */
package com.tornera.tornera.di;

import com.tornera.tornera.utils.RemoteConfigInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so one shared instance serves every caller; each get() asks AppModule again, which
 * hands out the one RemoteConfig object.
 */
public final class AppModule_ProvideRemoteConfigFactory implements Factory<RemoteConfigInterface> {
  @Override
  public RemoteConfigInterface get() {
    return provideRemoteConfig();
  }

  public static AppModule_ProvideRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigInterface provideRemoteConfig() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteConfig());
  }

  /**
   * Lazy holder: the instance is built the first time create touches this class, and class
   * initialization makes exactly one.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideRemoteConfigFactory INSTANCE = new AppModule_ProvideRemoteConfigFactory();
  }
}
