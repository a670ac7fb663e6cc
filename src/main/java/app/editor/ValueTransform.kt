/*
 * Abstract value transform whose toString gives the class name and a hex identity hash.
 */
package app.editor

public abstract class ValueTransform {
    public abstract fun transform(value: Any?): Any?
    override fun toString(): String = "${this.javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(this))}"
}
