/*
 * Provider that returns StoreConfig.DEFAULT on every get; its single instance is created when the
 * nested Holder class is first accessed.
 */
package app.editor;

import javax.inject.Provider;

public final class ProviderSingleton implements Provider {

    public static final class Holder {

        public static final ProviderSingleton INSTANCE = new ProviderSingleton();
    }

    @Override
    public Object get() {
        return StoreConfig.DEFAULT;
    }

}
