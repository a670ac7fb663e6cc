package com.mirator.ui.drip;

/**
 * Hilt's injector for DripActivity: the activity component implements it, and
 * app.editor.BaseActivity3.inject calls it before super.onCreate.
 */
public interface DripActivity_GeneratedInjector {
    void injectDripActivity(DripActivity dripActivity);
}
