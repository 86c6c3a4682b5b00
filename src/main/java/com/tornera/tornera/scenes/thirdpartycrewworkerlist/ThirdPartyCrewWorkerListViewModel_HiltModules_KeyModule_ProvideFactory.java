/*
 * Supplies KeyModule's view model key string to Dagger through one shared factory instance. The
 * string is passed through checkNotNullFromProvides, so a null return from the provides method
 * fails at this point.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdPartyCrewWorkerListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThirdPartyCrewWorkerListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Delegates to the module's static method, so every call yields the same constant key.
    return Preconditions.checkNotNullFromProvides(ThirdPartyCrewWorkerListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the singleton is
   * built lazily by the JVM's class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final ThirdPartyCrewWorkerListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThirdPartyCrewWorkerListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
