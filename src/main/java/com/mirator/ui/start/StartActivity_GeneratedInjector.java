package com.mirator.ui.start;

/**
 * Injects StartActivity's fields; the activity component implements it.
 */
public interface StartActivity_GeneratedInjector {
    void injectStartActivity(StartActivity startActivity);
}
