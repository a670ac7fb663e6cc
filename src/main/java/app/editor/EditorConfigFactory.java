/*
 * A provider that builds a new EditorConfig on every get(), asking each of three injected
 * providers once per call for a context, a string and an int.
 */
package app.editor;

import android.content.Context;

import javax.inject.Provider;

public final class EditorConfigFactory implements Provider
{
    public final Provider<Context> contextProvider;
    public final Provider<String> stringProvider;
    
    public final Provider<Integer> intProvider;
    
    public EditorConfigFactory(Provider<Context> provider, Provider<String> provider2, Provider<Integer> provider3) {
        contextProvider = provider;
        stringProvider = provider2;
        intProvider = provider3;
    }
    
    @Override
    public Object get() {
        Context context = contextProvider.get();
        String string = stringProvider.get();
        // Unboxing throws NullPointerException if the int provider yields null.
        int intValue = intProvider.get();
        return new EditorConfig(context, string, intValue);
    }
}
