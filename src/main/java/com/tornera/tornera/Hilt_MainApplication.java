/*
 * Connects MainApplication to Hilt. The component manager builds the Dagger singleton component
 * from the supplier when it is first requested. onCreate requests that component and injects the
 * application before calling up to Application.onCreate.
 */
package com.tornera.tornera;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @HiltAndroidApp application: it holds the singleton component and injects the
 * application before its own onCreate runs.
 */
public abstract class Hilt_MainApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Builds the singleton component on first use, with this application as the application
     * context every @ApplicationContext binding receives.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Every call builds a new component; the manager asks its supplier for one and keeps
            // the result.
            return DaggerMainApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_MainApplication.this))
                    .build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // The cast holds because MainApplication is the only subclass; injection runs before
        // super.onCreate, so the subclass sees its fields set.
        ((MainApplication_GeneratedInjector) generatedComponent()).injectMainApplication(UnsafeCasts.<MainApplication>unsafeCast(this));
        // MainApplication.onCreate calls super first, so all of its own setup runs after
        // injection.
        super.onCreate();
    }
}
