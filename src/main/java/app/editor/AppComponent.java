package app.editor;

import com.mirator.AppContextual;

import java.util.Set;

import javax.inject.Provider;

/**
 * Component that creates the four app-level bindings through SwitchingProvider ids 0 to 3.
 */
public final class AppComponent extends ApplicationComponentBase {

    public final AppComponent self = this;
    public final ContextModule appModule;
    public Provider<RemoteConfig> configProvider;
    public Provider<ConfigStore> configStoreProvider;
    public Provider<ImageSaver> editorProvider;
    public Provider<AppPreferences> preferencesProvider;

    public AppComponent(ContextModule appModule, BitmapModule bitmapModule) {
        this.appModule = appModule;

        // Each id here must match a case in SwitchingProvider.get. An id with no case throws
        // AssertionError on the first get.
        Provider<RemoteConfig> configProvider = new SwitchingProvider<>(this, 0);
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // The instanceof check avoids wrapping a provider that is already a CachingProvider.
        this.configProvider = !(configProvider instanceof CachingProvider)
                ? new CachingProvider(configProvider)
                : configProvider;

        Provider<ConfigStore> configStoreProvider = new SwitchingProvider<>(this, 1);
        this.configStoreProvider = !(configStoreProvider instanceof CachingProvider)
                ? new CachingProvider(configStoreProvider)
                : configStoreProvider;

        Provider<ImageSaver> editorProvider = new SwitchingProvider<>(this, 2);
        this.editorProvider = !(editorProvider instanceof CachingProvider)
                ? new CachingProvider(editorProvider)
                : editorProvider;

        Provider<AppPreferences> preferencesProvider = new SwitchingProvider<>(this, 3);
        this.preferencesProvider = !(preferencesProvider instanceof CachingProvider)
                ? new CachingProvider(preferencesProvider)
                : preferencesProvider;
    }

    @Override
    public void injectMembers(AppContextual app) {
        // The app gets its value from configProvider, which produces a RemoteConfig.
        app.contextualStore = configProvider.get();
    }

    @Override
    public Set<Boolean> featureFlags() {
        int capacity = SetSupport.CAPACITY;
        // Always returns the same empty flag set, whatever the capacity.
        return (Set<Boolean>) (Set) EmptyFlagSet.INSTANCE;
    }

    @Override
    public RetainedBuilder newSubcomponentBuilder() {
        return new RetainedBuilderImpl(self, null);
    }

    /**
     * Creates a binding chosen by id. Cases 2 and 3 need the application context, which comes from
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
            switch (id) {
                case 0:
                    return (T) new RemoteConfig();
                case 1:
                    return (T) new ConfigStore();
                case 2:
                    return (T) new ImageSaver(ContextProvider.contextOf(appComponent.appModule));
                case 3:
                    return (T) new AppPreferences(ContextProvider.contextOf(appComponent.appModule));
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
