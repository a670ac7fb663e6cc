package ai.prinolix.gallery.factories

import ai.prinolix.gallery.presentation.gallery.GalleryFragment
import androidx.fragment.app.Fragment

/**
 * Provide a [Fragment] instance of [GalleryFragment] with custom settings.
 */
object GalleryFragmentFactory {

    /**
     * Returns a gallery fragment initialized with settings.
     *
     * @param properties Custom properties for the fragment to be started with.
     * @return A [Fragment] instance
     */
    @JvmStatic
    fun newInstance(
        properties: GalleryFragmentProperties = GalleryFragmentProperties()
    ): Fragment = GalleryFragment().apply {

        // Add the properties to the arguments of the fragment.
        arguments = properties.toBundle()
    }
}
