package com.mirator.ui.home;

/**
 * Injects HomeActivity's fields; the activity component implements it.
 */
public interface HomeActivity_GeneratedInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
