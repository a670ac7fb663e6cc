/*
 * Collects the saved-state handle, then creates the view-model component over the app and retained
 * scopes it was built with.
 */
package app.editor;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view-model component for one view model, with its saved state.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final AppComponent appScope;

    public final ActivityRetainedComponentImpl activityScope;

    /**
     * This stays null until savedStateHandle is called, and build fails without it.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelCBuilder(AppComponent appScope, ActivityRetainedComponentImpl activityScope, Object unused) {
        this.appScope = appScope;
        this.activityScope = activityScope;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle is rejected here, when it is set, and not later at build.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Throws when savedStateHandle was never given, so each component built has a handle.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelComponentImpl(appScope, activityScope, savedStateHandle);
    }
}
