package com.mirator.ui.background;

/**
 * Hilt's injector for BGActivity: the activity component implements it, and
 * app.editor.BaseActivity4.inject calls it before super.onCreate.
 */
public interface BGActivity_GeneratedInjector {
    void injectBGActivity(BGActivity bGActivity);
}
