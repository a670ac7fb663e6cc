/*
 * Holds the app component and a retained lifecycle that is created once, on first request. Each
 * `activityComponentBuilder` call returns a new `ActivityCBuilder` that carries the same app
 * component and this retained component. Every activity instance therefore gets its own activity
 * component, while all of them share one retained component and its lifecycle.
 */
package app.editor;

import javax.inject.Provider;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;

/**
 * The retained component: outlives configuration changes and owns the lifecycle whose
 * onCleared the runtime dispatches when the activity is finished for good.
 */
public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponent appScope;

    /**
     * Handed to each `ActivityCBuilder`, so the activity components built from it point back to
     * this same retained component.
     */
    public final ActivityRetainedComponentImpl self = this;

    public Provider lifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponent appScope, Object unused) {
        this.appScope = appScope;
        // `DoubleCheck` makes the provider create the lifecycle on the first `get` and return that
        // same instance on every later call, even from several threads.
        this.lifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_Lifecycle_Factory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder per call, so builders never share an activity they were given.
        return new ActivityCBuilder(this.appScope, this.self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
    }
}
