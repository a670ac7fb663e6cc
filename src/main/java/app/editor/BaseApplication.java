/*
 * The application's singleton component comes from a manager that calls the supplier below only
 * when the component is first requested. onCreate injects the application's members into it before
 * Application.onCreate runs, and the flag keeps that injection to a single time.
 */
package app.editor;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.mirator.AppContextual;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of the application class: builds the app's singleton component once and injects the
 * application before its own onCreate runs.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {

    private boolean injected = false;

    /**
     * The supplier passes this application as the context module and a new BitmapModule, which
     * holds no state.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new AppComponent(new ApplicationContextModule(BaseApplication.this), new BitmapModule()));

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        this.hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!this.injected) {
            // The flag is set first, so a repeated call never injects again; the cast only works
            // if the concrete subclass implements AppContextual.
            this.injected = true;
            ((ApplicationComponentBase) this.generatedComponent()).injectMembers((AppContextual) this);
        }
    }
}
