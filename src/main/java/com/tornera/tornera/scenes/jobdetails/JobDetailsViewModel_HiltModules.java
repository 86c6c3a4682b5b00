/*
 * Registers JobDetailsViewModel with Hilt's view model map under its fully qualified class name.
 * KeyModule adds that name to the key set, and BindsModule maps the same string to the injected
 * view model. The two literals must stay identical for a lookup by key to reach this binding.
 */
package com.tornera.tornera.scenes.jobdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JobDetailsViewModel_HiltModules {
  private JobDetailsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.tornera.tornera.scenes.jobdetails.JobDetailsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tornera.tornera.scenes.jobdetails.JobDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(JobDetailsViewModel vm);
  }
}
