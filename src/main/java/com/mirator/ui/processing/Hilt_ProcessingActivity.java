package com.mirator.ui.processing;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * This is generated code, do not edit.
 */
public abstract class Hilt_ProcessingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ProcessingActivity() {
        super();
    }

    public Hilt_ProcessingActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
        synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
                this.componentManager = this.createComponentManager();
            }
        }
    }
    return this.componentManager;
}

    public GeneratedComponentManager<?> componentManager_2() {
        return this.componentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProcessingActivity_GeneratedInjector) this.generatedComponent()).injectProcessingActivity((ProcessingActivity) this);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.inject();
        super.onCreate(savedInstanceState);
    }
}
