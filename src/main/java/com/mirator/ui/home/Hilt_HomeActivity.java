package com.mirator.ui.home;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hianalytics.mn.op.no.c;

import dagger.hilt.internal.b;

/**
 * This is generated code, do not edit.
 */
public abstract class Hilt_HomeActivity extends AppCompatActivity implements b {

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_HomeActivity() {
        super();
    }

    public Hilt_HomeActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final dagger.hilt.android.internal.managers.a_2 componentManager() {
        if (this.componentManager == null) {
        synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
                this.componentManager = this.createComponentManager();
            }
        }
    }
    return this.componentManager;
}

    public b componentManager_2() {
        return this.componentManager();
    }

    public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c.P0(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((a_2) this.generatedComponent()).f((HomeActivity) this);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.inject();
        super.onCreate(savedInstanceState);
    }
}
