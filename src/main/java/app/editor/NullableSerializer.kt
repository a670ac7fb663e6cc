/*
 * Wraps a serializer so that it accepts null, handing non-null values to the wrapped one.
 */
package app.editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer that supports nullable values.
 */
class NullableSerializer<T : Any>(val serializer: KSerializer<T>) :
    KSerializer<T?> {

    override val descriptor: SerialDescriptor = NullableDescriptor(serializer.descriptor)

    override fun deserialize(decoder: Decoder): T? {
        // When decoder.u() is true the wrapped serializer decodes the value; otherwise the result
        // of decoder.l() is cast to T?.
        return if (decoder.u()) {
            decoder.C(serializer)
        } else decoder.l() as T?
    }

    override fun serialize(encoder: Encoder, value: T?) {
        if (value != null) {
            encoder.q()
            encoder.e(serializer, value)
        } else encoder.f()
    }

    /**
     * Equal when the class matches and the wrapped serializers are equal, which hashCode mirrors.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other != null && this::class == other::class && serializer == (other as NullableSerializer<*>).serializer

    override fun hashCode(): Int = serializer.hashCode()

}
