package com.mirator.ui.blur;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's injector entry point for BlurActivity; the activity component implements it.
 */
@OriginatingElement(
    topLevelClass = BlurActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BlurActivity_GeneratedInjector {
    void injectBlurActivity(BlurActivity blurActivity);
}
