/*
 * Registers AvailabilityViewModel with Hilt's view model lookup in two halves: KeyModule adds the
 * class's fully qualified name to a key set, and BindsModule puts the view model into a map under
 * that same string key as a plain ViewModel.
 */
package com.tornera.tornera.scenes.availability;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvailabilityViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two nested modules from being instantiated.
   */
  private AvailabilityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.tornera.tornera.scenes.availability.AvailabilityViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tornera.tornera.scenes.availability.AvailabilityViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AvailabilityViewModel vm);
  }
}
