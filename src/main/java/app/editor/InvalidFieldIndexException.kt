package app.editor

/**
 * An exception indicating that no field is known for the given index.
 */
class InvalidFieldIndexException(index: Int) : SerializationError("An unknown field for index $index")
