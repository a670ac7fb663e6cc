/*
 * Builds the app-level object graph from two bindings. The constructor wraps an id-keyed
 * SwitchingProvider for each binding in DoubleCheck, so each is created lazily on first request
 * and then reused. injectMembers gives the cached RemoteConfig to the application object.
 * SwitchingProvider case 2 reads the context from the stored appModule, so that field has to be
 * set before any binding is requested.
 */
package app.editor;

import com.mirator.AppContextual;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

/**
 * Component that creates the app-level bindings through SwitchingProvider ids 0 and 2.
 */
public final class AppComponent extends ApplicationComponentBase {

    /**
     * The component's own reference, handed to each subcomponent builder that
     * newSubcomponentBuilder creates.
     */
    public final AppComponent self = this;
    public final ApplicationContextModule appModule;
    public Provider<RemoteConfig> configProvider;
    public Provider<BitmapSaver> editorProvider;

    public AppComponent(ApplicationContextModule appModule, BitmapModule bitmapModule) {
        // This is assigned first because SwitchingProvider id 2 reads appComponent.appModule
        // whenever its get() runs.
        this.appModule = appModule;

        Provider<RemoteConfig> configProvider = new SwitchingProvider<>(this, 0);
        // DoubleCheck.provider does not wrap a provider that is already a DoubleCheck.
        this.configProvider = DoubleCheck.provider(configProvider);

        Provider<BitmapSaver> editorProvider = new SwitchingProvider<>(this, 2);
        // DoubleCheck caching means the first get() builds one BitmapSaver and every later get()
        // returns that same instance.
        this.editorProvider = DoubleCheck.provider(editorProvider);
    }

    @Override
    public void injectMembers(AppContextual app) {
        // Every injected application object receives the same cached RemoteConfig, not a new one.
        app.contextualStore = configProvider.get();
    }

    @Override
    public Set<Boolean> featureFlags() {
        // Always returns the same empty flag set.
        return Collections.emptySet();
    }

    @Override
    public RetainedBuilder newSubcomponentBuilder() {
        // Each call returns a new builder that is tied to this component.
        return new RetainedBuilderImpl(self, null);
    }

    /**
     * Creates a binding chosen by id. Case 2 needs the application context, which comes from
     * appComponent's module.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final int id;

        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @Override
        public T get() {
            // The unchecked casts require each caller's T to match the type its id produces; any
            // id other than 0 or 2 throws an AssertionError carrying that id.
            switch (id) {
                case 0:
                    return (T) new RemoteConfig();
                case 2:
                    // This branch builds a new BitmapSaver on every call; the single instance
                    // comes only from the DoubleCheck wrapper in the constructor.
                    return (T) new BitmapSaver(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
