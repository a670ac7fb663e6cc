/*
 * Final BaseModel subclass with a shared instance in INSTANCE, created when the class loads.
 */
package app.editor;

public final class DefaultSingleton extends BaseModel{
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
