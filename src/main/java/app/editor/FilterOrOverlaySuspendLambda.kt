/*
 * Suspends the caller while the fragment loads its filter or overlay in the background.
 */
package app.editor

import kotlinx.coroutines.withContext

class FilterOrOverlaySuspendLambda(private val fragment: FilterOrOverlayFragment) {
    suspend fun invoke() {
        withContext(CoroutineDispatchers.background) { fragment.loadFilterOrOverlay() }
    }
}
