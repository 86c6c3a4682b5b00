/*
 * Supplies AssignSlotsUseCase objects to Dagger by taking a data source, an analytics manager and
 * an Android Context from three providers and passing them to the use case constructor. get()
 * resolves the providers again on every call, so whether callers share dependency instances
 * depends on how those providers are scoped.
 */
package com.tornera.tornera.scenes.jobdetails.usecases;

import android.content.Context;

import com.tornera.tornera.utils.AnalyticsManagerInterface;
import com.tornera.tornera.workers.ReduxDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignSlotsUseCase_Factory implements Factory<AssignSlotsUseCase> {
  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  private final Provider<AnalyticsManagerInterface> analyticsManagerProvider;

  private final Provider<Context> contextProvider;

  public AssignSlotsUseCase_Factory(Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<AnalyticsManagerInterface> analyticsManagerProvider,
      Provider<Context> contextProvider) {
    this.reduxDataSourceProvider = reduxDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The providers are queried in constructor-argument order: data source first, then analytics,
   * then context.
   */
  @Override
  public AssignSlotsUseCase get() {
    return newInstance(reduxDataSourceProvider.get(), analyticsManagerProvider.get(), contextProvider.get());
  }

  public static AssignSlotsUseCase_Factory create(Provider<ReduxDataSource> reduxDataSourceProvider,
      Provider<AnalyticsManagerInterface> analyticsManagerProvider,
      Provider<Context> contextProvider) {
    return new AssignSlotsUseCase_Factory(reduxDataSourceProvider, analyticsManagerProvider, contextProvider);
  }

  /**
   * Builds the use case directly from values already in hand, without touching any provider.
   */
  public static AssignSlotsUseCase newInstance(ReduxDataSource reduxDataSource,
      AnalyticsManagerInterface analyticsManager, Context context) {
    return new AssignSlotsUseCase(reduxDataSource, analyticsManager, context);
  }
}
