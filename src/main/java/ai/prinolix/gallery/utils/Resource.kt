package ai.prinolix.gallery.utils

/**
 * Due to some reason, View needs some data to adapt with. But the data might be viable or invalid.
 * Here [Loading] will let view know about the data, its state, and what to do with to exhibit,
 * rather than an empty view/state.
 */
sealed class Resource<out T>{
    /**
     * Invalid and Loading may still carry data, so views can show it rather than an empty state.
     */
    data class Valid<out T>(val data: T) : Resource<T>()
    data class Invalid<out T>(val message: String, val data: T? = null) : Resource<T>()
    data class Loading<out T>(val data: T? = null): Resource<T>()
}
