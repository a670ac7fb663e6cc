/*
 * Sets up Hilt injection for EditorMainActivity. The ActivityComponentManager is created lazily on
 * first request and shared by generatedComponent and componentManager_2. onCreate injects before
 * calling the superclass, so injected members are set before the rest of creation runs. The
 * injected flag stops later calls from injecting a second time, and the default ViewModel factory
 * is wrapped by Hilt's activity factory.
 */
package com.mirator.photoeditorone.editor.ui.activities;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditorMainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_EditorMainActivity() {
    }

    public Hilt_EditorMainActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock once it is set,
     * and the second check inside the lock stops two threads from each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * componentManager calls this at most once per instance; a subclass can override it to supply
     * a different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public GeneratedComponentManager<?> componentManager_2() {
        return componentManager();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector runs, so a nested call made during injection
            // returns early instead of injecting again.
            this.injected = true;
            ((EditorMainActivity_GeneratedInjector) generatedComponent()).injectEditorMainActivity(UnsafeCasts.<EditorMainActivity>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        // Injection has to come before super.onCreate so injected members are set before the
        // superclass runs its creation steps.
        inject();
        super.onCreate(bundle);
    }
}
