/*
 * Abstract base type that implements Presenter and declares no members of its own.
 */
package app.editor;

public abstract class AbstractHandler implements Presenter {}
