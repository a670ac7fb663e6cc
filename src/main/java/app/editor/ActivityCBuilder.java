/*
 * Holds the app and retained components from construction and takes the activity through
 * `activity`. `build` then combines all three into an `ActivityComponentImpl`.
 */
package app.editor;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the activity component for one activity instance, under its retained component.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final AppComponent appScope;

    public final ActivityRetainedComponentImpl activityScope;

    public Activity activity;

    public ActivityCBuilder(AppComponent appScope, ActivityRetainedComponentImpl activityScope) {
        this.appScope = appScope;
        this.activityScope = activityScope;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        // A null activity fails at once with `NullPointerException`, not later inside the
        // component.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws `IllegalStateException` when `activity` was never called, so `activity` must come
        // before `build`.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(appScope, activityScope, activity);
    }
}
