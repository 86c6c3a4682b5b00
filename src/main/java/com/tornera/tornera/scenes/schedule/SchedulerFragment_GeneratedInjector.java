/*
 * Declares the hook through which a SchedulerFragment receives its injected members.
 */
package com.tornera.tornera.scenes.schedule;

public interface SchedulerFragment_GeneratedInjector {
  void injectSchedulerFragment(SchedulerFragment schedulerFragment);
}
