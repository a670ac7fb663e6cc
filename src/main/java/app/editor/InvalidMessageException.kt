/*
 * Signals invalid message content as a kotlinx.serialization SerializationException.
 */
package app.editor

class InvalidMessageException(message: String) : kotlinx.serialization.SerializationException(message)
