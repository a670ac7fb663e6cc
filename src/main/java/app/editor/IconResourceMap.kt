/*
 * Maps each icon name string to its drawable resource id, so code holding only a name can pick the
 * image; unknown names give null from the map lookup.
 */
package app.editor

object IconResourceMap {
    @JvmField
    val iconResources = mapOf(
        "exposure_icon" to R.drawable.exposure_icon,
        "contrast_icon" to R.drawable.contrast_icon,
        "highlights_icon" to R.drawable.highlights_icon,
        "shadows_icon" to R.drawable.shadows_icon,
        "light_icon" to R.drawable.light_icon,
        "saturation_icon" to R.drawable.saturation_icon,
        "temprature_icon" to R.drawable.temprature_icon,
        "tint_icon" to R.drawable.tint_icon,
        "ic_colourfullness" to R.drawable.ic_colourfullness,
        "ic_sharpen" to R.drawable.ic_sharpen,
        "ic_grain" to R.drawable.ic_grain,
        "ic_denoise" to R.drawable.ic_denoise,
        "ic_blacks" to R.drawable.ic_blacks,
        "ic_whites" to R.drawable.ic_whites,
        "ic_ambiance" to R.drawable.ic_ambiance,
        "ic_haze" to R.drawable.ic_haze,
        "ic_vigenette" to R.drawable.ic_vigenette
    )
}
