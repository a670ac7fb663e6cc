/*
 * Lists the four modes a coroutine can be started with.
 */
package app.editor

enum class CoroutineStart {

    DEFAULT,

    LAZY,

    ATOMIC,


    UNDISPATCHED,
}
