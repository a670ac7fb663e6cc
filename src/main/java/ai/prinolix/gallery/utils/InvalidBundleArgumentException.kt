/*
 * Thrown by the Bundle getters when a key is missing or invalid.
 */
package ai.prinolix.gallery.utils

class InvalidBundleArgumentException(key: String) :
        Exception("Invalid or no argument provided for the key: $key")
