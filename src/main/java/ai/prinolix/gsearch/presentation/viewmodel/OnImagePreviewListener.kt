/*
 * A single-method callback that requests a preview of a GoogleImage.
 */
package ai.prinolix.gsearch.presentation.viewmodel

import ai.prinolix.gsearch.data.models.GoogleImage

fun interface OnImagePreviewListener {
    fun previewImage(selected: GoogleImage)
}
