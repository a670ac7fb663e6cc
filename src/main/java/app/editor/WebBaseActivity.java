/*
 * Gives WebImageActivity its Hilt wiring. One ActivityComponentManager is created lazily per
 * activity and yields the activity component. onCreate injects the members through that component
 * before super.onCreate runs, so they are already set during the framework's creation work. View
 * models come from Hilt's factory, which is given the superclass factory as its fallback.
 */
package app.editor;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.mirator.ui.web.WebImageActivity;
import com.mirator.ui.web.WebImageActivity_GeneratedInjector;

/**
 * WebImageActivity's Hilt base: injects the activity from its activity component before
 * onCreate, and builds its view models through Hilt's factory.
 */
public abstract class WebBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public WebBaseActivity() {
        super();
    }

    public WebBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Double-checked locking. The volatile field makes a fully built manager visible to other
     * threads, and the lock ensures that only one manager is ever created.
     */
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

    /**
     * The flag makes repeated calls no-ops. It is not synchronized, so it relies on being called
     * from onCreate on the main thread.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        // The cast requires that this class be extended only by WebImageActivity; any other
        // subclass throws ClassCastException here.
        this.injected = true;
        ((WebImageActivity_GeneratedInjector) this.generatedComponent()).injectWebImageActivity((WebImageActivity) this);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreate so that injected members exist before anything
        // in the superclass's creation reads them.
        this.inject();
        super.onCreate(savedInstanceState);
    }
}
