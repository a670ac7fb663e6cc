/*
 * Provider that builds a new ContextService on each get call. It takes a context, a time source
 * and a service config, each pulled from its own injected provider.
 */
package app.editor;

import android.content.Context;

import javax.inject.Provider;

public final class ContextServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<ServiceConfig> configProvider;
    public final Provider<TimeSource> timeSourceProvider;
    public final Provider<ExtraDependency> extraProvider;

    /**
     * The parameter order is context, time source, config, extra, which differs from the field
     * order, so callers must pass the providers in this order.
     */
    public ContextServiceFactory(Provider<Context> contextProvider, Provider<TimeSource> timeSourceProvider, Provider<ServiceConfig> configProvider, Provider<ExtraDependency> extraProvider) {
        this.contextProvider = contextProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.configProvider = configProvider;
        this.extraProvider = extraProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        TimeSource timeSource = timeSourceProvider.get();
        ServiceConfig config = configProvider.get();
        // obtained but not passed on to the service
        extraProvider.get();
        return new ContextService(context, timeSource, config);
    }
}
