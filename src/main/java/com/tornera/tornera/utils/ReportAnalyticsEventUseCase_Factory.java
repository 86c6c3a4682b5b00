/*
 * Builds ReportAnalyticsEventUseCase objects for Dagger from two providers, one for the analytics
 * manager and one for the Context. Each get() call asks both providers for a value and hands them
 * to the static newInstance, which calls the constructor; create() only wraps the providers in a
 * new factory.
 */
package com.tornera.tornera.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportAnalyticsEventUseCase_Factory implements Factory<ReportAnalyticsEventUseCase> {
  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;

  private final Provider<Context> contextProvider;

  public ReportAnalyticsEventUseCase_Factory(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider,
      Provider<Context> contextProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportAnalyticsEventUseCase get() {
    // Both providers are queried on every call and nothing is cached here, so whether instances
    // share dependencies depends on how those providers are scoped.
    return newInstance(analyticsManagerProvider.get(), contextProvider.get());
  }

  public static ReportAnalyticsEventUseCase_Factory create(
      Provider<AnalyticsManagerInterface> analyticsManagerProvider,
      Provider<Context> contextProvider) {
    return new ReportAnalyticsEventUseCase_Factory(analyticsManagerProvider, contextProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case directly, without
   * providers.
   */
  public static ReportAnalyticsEventUseCase newInstance(
      AnalyticsManagerInterface analyticsManager, Context context) {
    return new ReportAnalyticsEventUseCase(analyticsManager, context);
  }
}
