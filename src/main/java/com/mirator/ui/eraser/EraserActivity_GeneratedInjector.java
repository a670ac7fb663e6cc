package com.mirator.ui.eraser;

/**
 * Hilt's injector for EraserActivity: the activity component implements it, and
 * Hilt_EraserActivity.inject calls it before super.onCreate.
 */
public interface EraserActivity_GeneratedInjector {
    void injectEraserActivity(EraserActivity eraserActivity);
}
