/*
 * Empty interface whose shared INSTANCE is an anonymous implementation with no members.
 */
package caldator;

public interface Defaults {

    Defaults INSTANCE = new Defaults() {};
}
