package app.editor

/**
 * An exception indicating that no field is known for the given index.
 */
class InvalidFieldIndexException(index: Int) : kotlinx.serialization.SerializationException("An unknown field for index $index")
