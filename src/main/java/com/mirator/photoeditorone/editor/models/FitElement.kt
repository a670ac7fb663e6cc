package com.mirator.photoeditorone.editor.models

import app.editor.wi0
import app.editor.yi0

/**
 * Property names are fixed by annotation, so renaming a Kotlin property leaves the JSON key
 * unchanged.
 */
@yi0(generateAdapter = true)
data class FitElement(

    @wi0(name = "fitColors")
    var fitColors: List<FitColor>
) {

    /**
     * Only cOrig has no default, so it is the one key that JSON must always supply.
     */
    @yi0(generateAdapter = true)
    data class FitColor(

        @wi0(name = "cName")
        var cName: String? = null,
        @wi0(name = "cOrig")
        var cOrig: String,
        @wi0(name = "cThumb")
        var cThumb: String? = null,
        @wi0(name = "cInvert")
        var cInvert: Boolean = false,
    )

}
