/*
 * Hands Dagger the JobBoardViewModel key string through one shared factory, which create returns
 * from a holder class that is initialized on first use.
 */
package com.tornera.tornera.scenes.jobboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobBoardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, rather than letting a null enter the key set.
    return Preconditions.checkNotNullFromProvides(JobBoardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final JobBoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobBoardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
