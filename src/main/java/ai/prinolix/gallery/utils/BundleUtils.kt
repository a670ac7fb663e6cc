package ai.prinolix.gallery.utils

import android.os.Bundle

/**
 * A special utility function to get Int argument from a [Bundle].
 * [InvalidBundleArgumentException] will be thrown if the
 * argument does not exist or invalid.
 */
@Throws(InvalidBundleArgumentException::class)
fun Bundle.getIntOrThrow(key: String): Int {
    // -111 marks absence, so a stored value of -111 is also rejected as missing.
    val defaultValue = -111
    val value = getInt(key, defaultValue)
    if (value == defaultValue)
        throw InvalidBundleArgumentException(key)
    return value
}

/**
 * A special utility function to get String argument from a [Bundle].
 * [InvalidBundleArgumentException] will be thrown if the
 * argument does not exist or invalid.
 */
fun Bundle.getStringOrThrow(key: String): String =
        getString(key) ?: throw InvalidBundleArgumentException(key)
