/*
 * Component factory that builds a VersionInfoProvider from the container's VersionComponent set
 * and one process-wide LibraryInfoProvider, which is created on first use.
 */
package app.editor;

import java.util.Set;

public final class ProviderFactory implements ComponentFactory {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    @Override // app.editor.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // The container must be a ComponentRuntime, and the set is fetched anew on each create
        // call.
        Set set = ((ComponentRuntime) componentContainer).setOf(VersionComponent.class);
        // Lazily creates the shared provider instance.
        LibraryInfoProvider provider = LibraryInfoProvider.instance;
        if (provider == null) {
            synchronized (LibraryInfoProvider.class) {
                // Re-reading inside the lock means threads that raced past the first null check
                // still create only one instance.
                provider = LibraryInfoProvider.instance;
                if (provider == null) {
                    provider = new LibraryInfoProvider();
                    LibraryInfoProvider.instance = provider;
                }
            }
        }
        return new VersionInfoProvider(set, provider);
    }
}
