package app.editor

import kotlin.jvm.internal.Lambda

/**
 * Provides the instance held by [SharedInstanceHolder].
 */
object SharedInstanceProvider : Lambda<Any?>(0), () -> Any? {

	/**
	 * Returns the shared instance.
	 *
	 * @return an object
	 */
	override fun invoke(): Any? {
		// Reads the holder on each call instead of caching the value.
		return SharedInstanceHolder.instance
	}
}
