/*
 * Fills a SchedulerFragment's scheduleWorker field from a ScheduleWorker provider; injectMembers
 * resolves the provider once per call and passes the result to injectScheduleWorker.
 */
package com.tornera.tornera.scenes.schedule;

import com.tornera.tornera.workers.ScheduleWorker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulerFragment_MembersInjector implements MembersInjector<SchedulerFragment> {
  private final Provider<ScheduleWorker> scheduleWorkerProvider;

  public SchedulerFragment_MembersInjector(Provider<ScheduleWorker> scheduleWorkerProvider) {
    this.scheduleWorkerProvider = scheduleWorkerProvider;
  }

  public static MembersInjector<SchedulerFragment> create(
      Provider<ScheduleWorker> scheduleWorkerProvider) {
    return new SchedulerFragment_MembersInjector(scheduleWorkerProvider);
  }

  /**
   * The fragment must already exist; this sets its field after construction.
   */
  @Override
  public void injectMembers(SchedulerFragment instance) {
    injectScheduleWorker(instance, scheduleWorkerProvider.get());
  }

  /**
   * Writes the field directly, so scheduleWorker must not be private and must be reachable from
   * this package.
   */
  public static void injectScheduleWorker(SchedulerFragment instance,
      ScheduleWorker scheduleWorker) {
    instance.scheduleWorker = scheduleWorker;
  }
}
