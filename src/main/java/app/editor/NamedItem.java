package app.editor;

/**
 * An object that can report its name as a ConstructorDescriptor.
 */
public interface NamedItem extends Presenter {
    /**
     * @return the name of the object
     */
     ConstructorDescriptor getName();
}
