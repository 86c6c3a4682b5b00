/*
 * Registers ThirdPartyCrewWorkerListViewModel with Hilt's view model lookup. BindsModule puts the
 * view model into a ViewModel map under its class-name string, and KeyModule adds the same string
 * to the key set.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThirdPartyCrewWorkerListViewModel_HiltModules {
  private ThirdPartyCrewWorkerListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string returned by KeyModule.provide, or the map entry and the
     * key set no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.tornera.tornera.scenes.thirdpartycrewworkerlist.ThirdPartyCrewWorkerListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ThirdPartyCrewWorkerListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.tornera.tornera.scenes.thirdpartycrewworkerlist.ThirdPartyCrewWorkerListViewModel";
    }
  }
}
