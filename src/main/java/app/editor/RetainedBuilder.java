package app.editor;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builder of the retained (configuration-surviving) component that the singleton component hands out.
 */
public interface RetainedBuilder extends ActivityRetainedComponentBuilder {
}
