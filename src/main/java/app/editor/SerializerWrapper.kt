/*
 * Holds one KSerializer for T and adds no behaviour.
 */
package app.editor

import kotlinx.serialization.KSerializer

class SerializerWrapper<T>(val serializer: KSerializer<T>)
