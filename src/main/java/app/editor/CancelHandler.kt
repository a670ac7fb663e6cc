/*
 * Callback that ignores the throwable and releases its stored value through the holder.
 */
package app.editor

class CancelHandler(
    private val holder: ViewModelHolder,
    private val value: Any?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        holder.release(value)
    }
}
