/*
 * Empty marker interface: it declares no methods, only a type to implement.
 */
package app.editor;

public interface ConfigMarker {}
