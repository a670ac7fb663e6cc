@file:JvmName("PaymentResourceKt")

package ai.prinolix.payments.models

/**
 * Returns the resource data if it is a [PaymentResource.Success] or `null` if it is a [PaymentResource.Error].
 *
 */
val <T> PaymentResource<T>.dataOrNull: T?
    get() = when (this) {
        is PaymentResource.Success -> data
        is PaymentResource.Error -> null
    }

/**
 * Returns the encapsulated value if this instance represents success and the value is not null,
 * or the default value otherwise.
 *
 * It is shorthand for:
 * ```
 * val data = (this as? PaymentResource.Success)?.data ?: default()
 * ```
 *
 * Usage:
 * ```
 * val payload = response.getOrDefault { DefaultPayload() }
 * ```
 *
 */
inline fun <T> PaymentResource<T>.getOrDefault(default: () -> T): T =
    (this as? PaymentResource.Success<T>)?.data ?: default()

/**
 * Returns the encapsulated value transformed, if this instance represents success.
 *
 */
inline fun <T, R> PaymentResource<T>.transform(transform: (T) -> R): PaymentResource<R> =
    when (this) {
        is PaymentResource.Success -> PaymentResource.Success(transform(data))
        is PaymentResource.Error -> PaymentResource.Error(code, message)
    }

/**
 * Returns the encapsulated value transformed via two params:
 *
 * First param is the value of this instance if it represents success.
 * Second param is the encapsulated value of the given [resource].
 *
 * This will return [PaymentResource.Error] only if this or [resource] is [PaymentResource.Error]
 */
fun <T, R, O> PaymentResource<T>.transformWithResource(
    resource: PaymentResource<R>,
    transform: (T, R) -> O
): PaymentResource<O> =
    when (this) {
        is PaymentResource.Error -> PaymentResource.Error(code, message)
        is PaymentResource.Success -> when (resource) {
            is PaymentResource.Error -> PaymentResource.Error(resource.code, resource.message)
            is PaymentResource.Success -> PaymentResource.Success(transform(data, resource.data))
        }
    }
