package app.editor;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * The app's module for the bitmap bindings; its bindings are constructor-injected, so the
 * component keeps the instance but reads nothing from it.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class BitmapModule {
}
