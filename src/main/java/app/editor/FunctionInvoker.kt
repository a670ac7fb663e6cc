/*
 * Adapts a no-argument function to a one-argument function type by ignoring the argument.
 */
package app.editor

class FunctionInvoker(val function: () -> Any?) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? { return function() }
}
