/*
 * A function object that returns its argument unchanged, including null.
 */
package app.editor

object IdentityFunction : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        return v
    }
}
