/*
 * Declares the singleton component type. Injection into `AppContextual`, the feature-flag set and
 * the retained component builder are left abstract. The two entry-point methods the runtime calls
 * forward to them.
 */
package app.editor;

import com.mirator.AppContextual;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The singleton component's contract: the entry points the Hilt runtime looks up on the
 * application's component, answered by the members AppComponent implements.
 */
public abstract class ApplicationComponentBase implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Fills the application's injected members; it has to run before anything reads those members.
     */
    public abstract void injectMembers(AppContextual app);

    public abstract Set<Boolean> featureFlags();

    public abstract RetainedBuilder newSubcomponentBuilder();

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returning `RetainedBuilder` where `ActivityRetainedComponentBuilder` is declared
        // compiles only because `RetainedBuilder` is that type.
        return newSubcomponentBuilder();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Answers the runtime's question about the fragment `getContext` flag with the set
        // `featureFlags` supplies.
        return featureFlags();
    }
}
