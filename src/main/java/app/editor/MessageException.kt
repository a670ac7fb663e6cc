package app.editor

/**
 * Exception carrying a message.
 *
 * @param message The error message.
 */
class MessageException(message: String) : kotlinx.serialization.SerializationException(message)
