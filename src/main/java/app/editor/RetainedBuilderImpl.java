package app.editor;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Builds one retained component per activity task, over the app scope it was created from.
 */
public final class RetainedBuilderImpl implements RetainedBuilder {
    public final AppComponent appScope;

    public RetainedBuilderImpl(AppComponent appScope, Object unused) {
        this.appScope = appScope;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(this.appScope, null);
    }
}
