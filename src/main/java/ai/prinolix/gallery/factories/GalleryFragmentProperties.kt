package ai.prinolix.gallery.factories

import ai.prinolix.gallery.utils.getStringOrThrow
import android.os.Bundle
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Gallery fragment properties, provides all the things that is required to start the fragment.
 *
 * @property settings behaviour settings of the gallery
 * @property uiSettings layout settings of the gallery
 */
class GalleryFragmentProperties(
    val settings: GallerySettings = GallerySettings(),
    val uiSettings: GalleryUISettings = GalleryUISettings()
) {

    /**
     *  Populates provided properties of [GalleryFragmentProperties] into [Bundle], so [GalleryFragment]
     *  can be started with these properties.
     *
     *  @return Bundle with all required parameters.
     */
    fun toBundle() = Bundle().apply {

        // Serialize the gallery settings and add with argument key.
        val json = Json
        // These key strings must match the ones fromBundle reads; renaming one on only one side
        // breaks decoding. The default Json leaves out fields still at their default values, and
        // decoding restores them from the constructor defaults.
        putString(
            "ARGS_GALLERY_SETTINGS_KEY",
            json.encodeToString(settings)
        )

        // Serialize the gallery ui settings and add with argument key.
        putString(
            "ARGS_GALLERY_UI_SETTINGS_KEY",
            json.encodeToString(uiSettings)
        )
    }

    /**
     * Reconstruct the [GalleryFragmentProperties] from the bundle.
     */
    companion object {
        /**
         * Expects a bundle written by toBundle. The default Json is strict, so a JSON key that the
         * class does not declare makes decoding throw.
         */
        fun fromBundle(bundle: Bundle): GalleryFragmentProperties {

            // Extract the gallery settings.
            val json = Json
            // The explicit type tells decodeFromString which serializer to use.
            val settings: GallerySettings = json.decodeFromString(
                bundle.getStringOrThrow("ARGS_GALLERY_SETTINGS_KEY")
            )

            // Extract the gallery ui settings.
            val uiSettings: GalleryUISettings = json.decodeFromString(
                bundle.getStringOrThrow("ARGS_GALLERY_UI_SETTINGS_KEY")
            )

            // Complete to build the properties.
            return GalleryFragmentProperties(settings, uiSettings)
        }
    }
}
