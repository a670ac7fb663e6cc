/*
 * Empty final class in the photoeditor package that declares no members.
 */
package ja.burhanrashid52.photoeditor;

public final class R$array {
}
