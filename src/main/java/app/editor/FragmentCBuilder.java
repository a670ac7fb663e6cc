/*
 * Hilt's fragment component builder: fragment() must be called before build(), which checks that a
 * fragment was set and then returns a component built from the activity component alone.
 */
package app.editor;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the fragment component for one fragment, under its activity's component.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final AppComponent appScope;

    public final ActivityRetainedComponentImpl activityRetainedScope;

    public final ActivityComponentImpl activityScope;

    public Fragment fragment;

    public FragmentCBuilder(AppComponent appScope, ActivityRetainedComponentImpl activityRetainedScope,
            ActivityComponentImpl activityScope, Object unused) {
        this.appScope = appScope;
        this.activityRetainedScope = activityRetainedScope;
        this.activityScope = activityScope;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        // A null fragment throws here rather than later at build().
        this.fragment = Preconditions.checkNotNull(fragment);
        // Returning the builder lets fragment() and build() be chained.
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws IllegalStateException when fragment() was never called on this builder.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(activityScope);
    }
}
