/*
 * Declares the application's Hilt component tree as nested Dagger types. SingletonC is the root,
 * with ActivityRetainedC and ServiceC under it. ActivityC and ViewModelC sit under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A
 * parent gets each child through a small module that names the child as a subcomponent and binds
 * its Builder to Hilt's generic builder type. The entry-point interfaces let Hilt's component
 * managers fetch those builders from a parent instance at runtime.
 */
package com.tornera.tornera;

import com.tornera.tornera.di.AppModule;
import com.tornera.tornera.scenes.availability.AvailabilityFragment_GeneratedInjector;
import com.tornera.tornera.scenes.availability.AvailabilityViewModel_HiltModules;
import com.tornera.tornera.scenes.home.HomeFragment_GeneratedInjector;
import com.tornera.tornera.scenes.home.HomeViewModel_HiltModules;
import com.tornera.tornera.scenes.jobboard.JobBoardFragment_GeneratedInjector;
import com.tornera.tornera.scenes.jobboard.JobBoardViewModel_HiltModules;
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment_GeneratedInjector;
import com.tornera.tornera.scenes.jobdetails.JobDetailsViewModel_HiltModules;
import com.tornera.tornera.scenes.schedule.SchedulerFragment_GeneratedInjector;
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.ThirdPartyCrewWorkerListViewModel_HiltModules;
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.selectworker.ThirdPartyCrewWorkerListSelectBottomSheet_GeneratedInjector;
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.ThirdPartyWorkerListFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MainApplication_HiltComponents {
    /**
     * Holder for nested types only; the private constructor stops instantiation.
     */
    private MainApplication_HiltComponents() {
    }

    /**
     * Installed in SingletonC, this makes ServiceC a direct child of the root.
     * ServiceComponentManager reaches the binding through SingletonC's
     * ServiceComponentBuilderEntryPoint, so it can build service components without naming
     * ServiceC.
     */
    @Module(subcomponents = {ServiceC.class})
    interface ServiceCBuilderModule {
        // An alias, not a factory: it works only because ServiceC.Builder extends
        // ServiceComponentBuilder.
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * Installed in SingletonC. Without it, the ActivityRetainedComponentBuilder that SingletonC's
     * entry point exposes would have no binding, and Dagger would reject the graph.
     */
    @Module(subcomponents = {ActivityRetainedC.class})
    interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Installed in ActivityRetainedC, so each ActivityC is built from a retained component and can
     * see its retained-scoped bindings.
     */
    @Module(subcomponents = {ActivityC.class})
    interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Also installed in ActivityRetainedC, making ViewModelC a sibling of ActivityC. View models
     * see retained and singleton bindings, but nothing bound in ActivityC.
     */
    @Module(subcomponents = {ViewModelC.class})
    interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * ViewC sits under ActivityC and can reach activity bindings, but not fragment ones.
     */
    @Module(subcomponents = {ViewC.class})
    interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed in ActivityC, so a FragmentC is always created beneath an activity component.
     */
    @Module(subcomponents = {FragmentC.class})
    interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Installed in FragmentC, which makes ViewWithFragmentC the deepest level, four steps below
     * the root.
     */
    @Module(subcomponents = {ViewWithFragmentC.class})
    interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    @Component(modules = {AppModule.class, ApplicationContextModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class})
    @Singleton
    public static abstract class SingletonC implements MainApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Scoped bindings here are shared by every ActivityC and ViewModelC built from the same
     * instance. The view-model KeyModules sit at this level, while their BindsModules sit in
     * ViewModelC.
     */
    @Subcomponent(modules = {AvailabilityViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HomeViewModel_HiltModules.KeyModule.class, JobBoardViewModel_HiltModules.KeyModule.class, JobDetailsViewModel_HiltModules.KeyModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class, ThirdPartyCrewWorkerListViewModel_HiltModules.KeyModule.class})
    @ActivityRetainedScoped
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

        // Extends the generic builder so ActivityRetainedCBuilderModule can bind it.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Unscoped. It injects MainActivity through MainActivity_GeneratedInjector and exposes the
     * view-model factory entry points the activity relies on.
     */
    @Subcomponent(modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class, ViewCBuilderModule.class})
    public static abstract class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Holds the BindsModules for the five listed view models together with HiltViewModelFactory's
     * module. HiltViewModelFactory reads them through ViewModelFactoriesEntryPoint.
     */
    @Subcomponent(modules = {AvailabilityViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HomeViewModel_HiltModules.BindsModule.class, JobBoardViewModel_HiltModules.BindsModule.class, JobDetailsViewModel_HiltModules.BindsModule.class, ThirdPartyCrewWorkerListViewModel_HiltModules.BindsModule.class})
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Implements seven fragment injector interfaces. Each one supplies that fragment's inject
     * method, so a fragment whose injector is not listed here has no injection path. Its entry
     * points also supply fragment view-model factories and the ViewWithFragmentC builder.
     */
    @Subcomponent(modules = {ViewWithFragmentCBuilderModule.class})
    public static abstract class FragmentC implements AvailabilityFragment_GeneratedInjector, HomeFragment_GeneratedInjector, JobBoardFragment_GeneratedInjector, JobDetailsFragment_GeneratedInjector, SchedulerFragment_GeneratedInjector, ThirdPartyCrewWorkerListSelectBottomSheet_GeneratedInjector, ThirdPartyWorkerListFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * A leaf with no modules of its own; it resolves everything from FragmentC and the levels
     * above.
     */
    @Subcomponent
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Another leaf; everything it provides comes from ActivityC and above.
     */
    @Subcomponent
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * A leaf directly under SingletonC, so service injection sees no activity or fragment
     * bindings.
     */
    @Subcomponent
    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }
}
