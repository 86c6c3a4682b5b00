/*
 * Supplies the availability view model key string as a Factory that delegates to
 * KeyModule.provide() and turns a null result into an error.
 */
package com.tornera.tornera.scenes.availability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailabilityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AvailabilityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance that the JVM creates lazily, the first time InstanceHolder is
    // initialised.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a caller never
    // receives a null key.
    return Preconditions.checkNotNullFromProvides(AvailabilityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AvailabilityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailabilityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
