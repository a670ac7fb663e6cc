/*
 * When invoked, with or without a cause, records the request's token as pending state for the
 * owner, then releases that token.
 */
package app.editor

class ResetStateOnCancel(val owner: ViewModelHolder, val handle: ViewModelHolder.Request)
    : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        ViewModelHolder.pendingState.set(owner, handle.token)
        owner.release(handle.token)
    }
}
