/*
 * Builds a new EventRuntime on every get(), fetching each dependency from its own provider at that
 * moment. Whether the dependencies are shared or fresh therefore depends on the providers passed
 * in, not on this factory.
 */
package app.editor;

import javax.inject.Provider;

public final class EventRuntimeFactory implements Provider {

    /**
     * The first two providers share the TimeSource type, so only argument position separates them.
     */
    public final Provider<TimeSource> configProvider;
    public final Provider<TimeSource> fallbackConfigProvider;
    public final Provider<EventScheduler> dispatcherProvider;
    public final Provider<UploadClient> clientProvider;
    public final Provider<SchedulerDependencies> storeProvider;

    public EventRuntimeFactory(Provider<TimeSource> configProvider, Provider<TimeSource> fallbackConfigProvider,
                               Provider<EventScheduler> dispatcherProvider, Provider<UploadClient> clientProvider,
                               Provider<SchedulerDependencies> storeProvider) {
        this.configProvider = configProvider;
        this.fallbackConfigProvider = fallbackConfigProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        // Providers are called in this order, and the results are passed positionally to the
        // EventRuntime constructor, so that order must match its parameter list.
        return new EventRuntime(
                configProvider.get(),
                fallbackConfigProvider.get(),
                dispatcherProvider.get(),
                clientProvider.get(),
                storeProvider.get());
    }
}
