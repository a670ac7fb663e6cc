/*
 * Deprecated subclass of BaseComponent that declares no members of its own.
 */
package app.editor;

@Deprecated
public class LegacyBase extends BaseComponent {
}
