/*
 * Extensions on Resource: transform maps the payload through a function but keeps the Loading,
 * Invalid or Valid state and Invalid's message, and getDataOrNull returns whatever payload the
 * state holds.
 */
package ai.prinolix.gallery.utils

inline fun <T, R> Resource<out T>.transform(transform: (T) -> R): Resource<R> {
    return when (this) {
        is Resource.Loading -> Resource.Loading(data?.let { transform.invoke(it) })

        is Resource.Invalid -> Resource.Invalid(message, data?.let { transform.invoke(it) })

        is Resource.Valid -> Resource.Valid(transform.invoke(data))
    }
}

fun <T> Resource<out T>.getDataOrNull(): T? = when (this) {
    is Resource.Valid -> data
    is Resource.Invalid -> data
    is Resource.Loading -> data
}
