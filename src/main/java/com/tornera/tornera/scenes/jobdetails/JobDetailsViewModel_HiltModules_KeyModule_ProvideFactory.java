package com.tornera.tornera.scenes.jobdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands Dagger the JobDetailsViewModel key string through one shared factory, which create returns
 * from a holder class that is initialized on first use.
 */
public final class JobDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, rather than letting a null enter the key set.
    return Preconditions.checkNotNullFromProvides(JobDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final JobDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
