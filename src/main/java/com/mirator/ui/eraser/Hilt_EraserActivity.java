package com.mirator.ui.eraser;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hianalytics.mn.op.no.c;

import dagger.hilt.internal.b;

public abstract class Hilt_EraserActivity extends AppCompatActivity implements b {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_EraserActivity() {

    }
    public Hilt_EraserActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
    /**
     * Double-checked locking. The volatile field lets the unlocked check see a fully built
     * manager, and the lock ensures only one is created.
     */
    public final dagger.hilt.android.internal.managers.a_2 componentManager() {

        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public b componentManager_2() {
        return componentManager();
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

    /**
     * The flag makes repeated calls inject only once.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((a_2) generatedComponent()).i((EraserActivity) this);
        }
    }


    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected members are set before any restored
        // fragments are created.
        inject();
        super.onCreate(savedInstanceState);
    }
}
