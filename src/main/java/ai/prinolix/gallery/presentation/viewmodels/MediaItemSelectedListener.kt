/*
 * Callback for a media click; GalleryViewModel publishes each as a one-shot Event.
 */
package ai.prinolix.gallery.presentation.viewmodels

import ai.prinolix.gallery.data.models.Media

interface MediaItemSelectedListener {
    fun onMediaSelected(selected: Media)
}
