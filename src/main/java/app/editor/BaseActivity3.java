/*
 * Sets up dependency injection for DripActivity. The first call to componentManager() builds one
 * ActivityComponentManager, and generatedComponent() reads the component from it. onCreate then
 * injects the activity's fields through that component before the framework's own onCreate runs.
 */
package app.editor;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.mirator.ui.drip.DripActivity;
import com.mirator.ui.drip.DripActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt's base for DripActivity: holds the activity component and injects the activity's fields.
 */
public abstract class BaseActivity3 extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public BaseActivity3() {

    }
    public BaseActivity3(int contentLayoutId) {
        super(contentLayoutId);
    }
    public final ActivityComponentManager componentManager() {

        // The null check is done twice so most calls skip the lock, while two threads that both
        // see null still create only one manager; the volatile field lets each thread see the
        // finished object.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public GeneratedComponentManager<?> componentManager_2() {
        return componentManager();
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
        // Wraps the default factory so view models requested without a factory of their own come
        // from Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag limits injection to one run per instance; the cast below throws unless this
        // object is a DripActivity.
        if (!injected) {
            injected = true;
            ((DripActivity_GeneratedInjector) generatedComponent()).injectDripActivity((DripActivity) this);
        }
    }


    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes first so the fields are set before AppCompatActivity.onCreate runs,
        // since that call can restore fragments.
        inject();
        super.onCreate(savedInstanceState);
    }
}
