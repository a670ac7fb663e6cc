/*
 * Waits 500 ms without blocking the thread, then dismisses the gallery's album bottom sheet.
 */
package app.editor

import ai.prinolix.gallery.presentation.gallery.GalleryFragment
import kotlinx.coroutines.delay

suspend fun showAlbumsCoroutine(fragment : GalleryFragment){
    delay(500)
    fragment.albumListBottomSheet.dismiss()
}
