/*
 * Describes a JSON-mapped list of fit colors; each entry must have cOrig, while a missing cName or
 * cThumb becomes null and a missing cInvert becomes false.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FitElement(

    @Json(name = "fitColors")
    var fitColors: List<FitColor>
) {

    @JsonClass(generateAdapter = true)
    data class FitColor(

        @Json(name = "cName")
        var cName: String? = null,
        @Json(name = "cOrig")
        var cOrig: String,
        @Json(name = "cThumb")
        var cThumb: String? = null,
        @Json(name = "cInvert")
        var cInvert: Boolean = false,
    )

}
