/*
 * Attaching drives everything here: onAttach builds the component context once and then injects
 * once through the component that componentManager creates on first use. getContext and
 * onGetLayoutInflater both hand out wrappers tied to this bottom sheet, so code reached through
 * them resolves against the same component that injection used. The three plain fields are set on
 * the first attach and then kept for the life of the instance.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.selectworker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @AndroidEntryPoint ThirdPartyCrewWorkerListSelectBottomSheet: it injects the bottom
 * sheet once attached, wraps its context and layout inflater so that views inflated in it reach its
 * component, and makes Hilt's factory the default view-model factory.
 */
public abstract class Hilt_ThirdPartyCrewWorkerListSelectBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Wraps the context of the first attach and is never replaced afterwards, which is what
   * onAttach(Activity) relies on when it compares a later activity with it.
   */
  private ContextWrapper componentContext;

  /**
   * Captured once with componentContext; while false, getContext reports null whenever the base
   * context is gone.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject one-shot, so if both onAttach overloads run, or the bottom sheet is attached a
   * second time, injection still happens only once.
   */
  private boolean injected = false;

  Hilt_ThirdPartyCrewWorkerListSelectBottomSheet() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained bottom sheet would be attached again to a new activity while keeping the old
    // component, so a second, different activity is refused.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The inflater of this context is taken from the base context, not cloned from the
      // bottom sheet's own inflater.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Null once detached, like the plain bottom sheet's context, unless the fix is switched off.
   */
  @Override
  public Context getContext() {
    // Before the first attach the flag is still false and the base context is null, so this
    // returns null rather than wrapping a missing context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // With the fix switched off, this path is also taken after detach and returns the wrapper
    // built on the first attach.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater wraps the one super built, so every view inflated for this bottom
    // sheet gets a context that leads back to its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Created once, lazily and under a lock, since the component may be asked for from any thread.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check serves every call after the first; the locked re-check keeps two racing
    // threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is raised before the injector runs, so if injection throws, a later attach does
      // not try again.
      injected = true;
      // The cast holds because ThirdPartyCrewWorkerListSelectBottomSheet is the only subclass.
      ((ThirdPartyCrewWorkerListSelectBottomSheet_GeneratedInjector) this.generatedComponent()).injectThirdPartyCrewWorkerListSelectBottomSheet(UnsafeCasts.<ThirdPartyCrewWorkerListSelectBottomSheet>unsafeCast(this));
    }
  }

  /**
   * View models with @HiltViewModel come from the view-model component; any other view model
   * falls through to the default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
