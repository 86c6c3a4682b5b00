/*
 * Hooks MainActivity into Hilt. The constructor registers a context-available listener whose
 * inject() call fills the @Inject fields before onCreate runs. The activity component comes from
 * one ActivityComponentManager, created lazily through double-checked locking on a volatile field.
 * The default view-model factory is wrapped so that Hilt view models resolve through
 * ViewModelProvider.
 */
package com.tornera.tornera;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @AndroidEntryPoint activity: it holds the activity component, injects the activity
 * as soon as it has a context (before onCreate) and makes Hilt's factory the default view-model
 * factory.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees it fully built.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so any later call to inject does nothing.
     */
    private boolean injected = false;

    Hilt_MainActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The context is available just before onCreate, which is the earliest point the
        // application's component can be reached.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Every call builds a new manager, so it is reached only through componentManager(), which
     * calls it once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Created once, lazily and under a lock, since the component may be asked for from any thread.
     */
    @Override
    public final ActivityComponentManager componentManager() {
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
            injected = true;
            // The cast holds because MainActivity is the only subclass.
            ((MainActivity_GeneratedInjector) this.generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }

    /**
     * View models with @HiltViewModel come from the activity's view-model component; any other
     * view model falls through to the default factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity's own default factory is passed in as the fallback for view models Hilt
        // does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
