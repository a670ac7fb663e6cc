/*
 * Fold step over a coroutine context that becomes true once any element is a
 * CopyableThreadContextElement.
 */
package app.editor

import kotlin.coroutines.CoroutineContext

object BooleanOrCombiner : Function2<Boolean, CoroutineContext.Element, Boolean> {

    override fun invoke(r: Boolean, e: CoroutineContext.Element): Boolean = r || e is kotlinx.coroutines.CopyableThreadContextElement<*>

}
