/*
 * Hands Dagger the AnalyticsManagerInterface built by AppModule's provideAnalyticsManager. get
 * calls that method on every request, and a null result makes checkNotNullFromProvides throw
 * NullPointerException.
 */
package com.tornera.tornera.di;

import com.tornera.tornera.utils.AnalyticsManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManagerInterface> {
  @Override
  public AnalyticsManagerInterface get() {
    return provideAnalyticsManager();
  }

  public static AppModule_ProvideAnalyticsManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsManagerInterface provideAnalyticsManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsManager());
  }

  /**
   * Java initializes this holder only when create first reads it, so the single stateless instance
   * is built lazily.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideAnalyticsManagerFactory INSTANCE = new AppModule_ProvideAnalyticsManagerFactory();
  }
}
