/*
 * Declares the injection entry point that fills an AvailabilityFragment's dependencies.
 */
package com.tornera.tornera.scenes.availability;

public interface AvailabilityFragment_GeneratedInjector {
  void injectAvailabilityFragment(AvailabilityFragment availabilityFragment);
}
