/*
 * Declares a callback exposing a coroutine context, a pair-matching check and a value receiver.
 */
package app.editor

import kotlin.coroutines.CoroutineContext

interface Continuation2<R> {
    val context: CoroutineContext
    fun matches(a: Any?, b: Any?): Boolean
    fun accept(value: Any?)
}
