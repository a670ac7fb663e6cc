package app.editor;

/**
 * Declares one accessor that returns a ConstructorDescriptor as the implementer's name.
 */
public interface Named {
    ConstructorDescriptor getName();
}
