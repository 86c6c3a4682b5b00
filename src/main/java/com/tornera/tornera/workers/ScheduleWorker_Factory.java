/*
 * Supplies ScheduleWorker objects for Dagger, building each one from a Context pulled from the
 * provider on every get() call through the static newInstance.
 */
package com.tornera.tornera.workers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleWorker_Factory implements Factory<ScheduleWorker> {
  private final Provider<Context> contextProvider;

  public ScheduleWorker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScheduleWorker get() {
    return newInstance(contextProvider.get());
  }

  public static ScheduleWorker_Factory create(Provider<Context> contextProvider) {
    return new ScheduleWorker_Factory(contextProvider);
  }

  public static ScheduleWorker newInstance(Context context) {
    return new ScheduleWorker(context);
  }
}
