/*
 * Keeps the activity component it was built under and answers Hilt's fragment view-model lookup by
 * delegating to it; that reference is its only state.
 */
package app.editor;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component: its fragments share their activity's view-model factory.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint {
    public final ActivityComponentImpl activityScope;

    /**
     * FragmentCBuilder.build() creates it and passes in its own activity component.
     */
    public FragmentComponentImpl(ActivityComponentImpl activityScope) {
        this.activityScope = activityScope;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityScope.getHiltInternalFactoryFactory();
    }
}
