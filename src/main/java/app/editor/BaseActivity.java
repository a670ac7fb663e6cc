/*
 * Hilt's base for BlurActivity builds the activity's component only when first needed and injects
 * BlurActivity's fields from it once, in onCreate, before the superclass's onCreate runs. Both
 * generatedComponent and inject go through componentManager, so whichever runs first creates the
 * manager, and every later call reuses it. ViewModels come through Hilt's activity factory, which
 * wraps the platform default.
 */
package app.editor;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.mirator.ui.blur.BlurActivity;
import com.mirator.ui.blur.BlurActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BlurActivity (the Hilt_BlurActivity the blur editor names BaseActivity).
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in componentManager sees a manager only once it is fully
     * constructed.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector runs, so a second call to inject, even one made during injection,
     * does nothing.
     */
    private boolean injected = false;

    public BaseActivity() {
        super();
    }

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected members are set before any restored
        // fragments are created.
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * componentManager calls this at most once per activity, under the lock, so a subclass may
     * override it to supply its own manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second check inside the lock stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The flag makes repeated calls inject only once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((BlurActivity_GeneratedInjector) this.generatedComponent()).injectBlurActivity(UnsafeCasts.<BlurActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so ViewModels created through Hilt can receive their injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
