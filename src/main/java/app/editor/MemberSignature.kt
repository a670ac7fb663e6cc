/*
 * Wraps a JVM member signature string whose equality and hash depend only on that string, so
 * instances can serve as map keys or set entries. Methods are stored as the name followed by the
 * descriptor, and fields as the name and descriptor joined by '#'.
 */
package app.editor

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature

/**
 * Represents a field, method or constructor signature such as `size()I`.
 */
internal class MemberSignature private constructor(val signature: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberSignature) return false
        return this.signature == other.signature
    }

    override fun hashCode(): Int =signature.hashCode()

    override fun toString(): String = "MemberSignature(signature=$signature)"

    companion object {
        fun fromNameAndDesc(name: String, desc: String): MemberSignature =
            MemberSignature("$name#$desc")

        fun fromRawSignature(name: String, desc: String): MemberSignature =
            MemberSignature(name + desc)

        fun fromSignature(signature: JvmMemberSignature): MemberSignature = when (signature) {
            is JvmMemberSignature.Method -> fromRawSignature(signature.name, signature.desc)
            is JvmMemberSignature.Field -> fromNameAndDesc(signature.name, signature.desc)
        }
    }
}
