package com.mirator.photoeditorone.editor.models

/**
 * One adjustment of the adjust screen: its label, the id that picks its filter, the values the
 * slider spans (low, middle, high; null for the filter's own range) and the slider position it
 * keeps between selections.
 */
class Effect(
    val name: String,
    val effectID: Int,
    val range: FloatArray?,
    var seekBarProgress: Int,
) {
    /** A two-sided adjustment over the filter's own range, starting at the slider's middle. */
    constructor(name: String, effectID: Int) : this(name, effectID, null, 50)

    /** A two-sided adjustment over [range], starting at the slider's middle. */
    constructor(name: String, effectID: Int, range: FloatArray) : this(name, effectID, range, 50)

    /** An adjustment over the filter's own range, starting at [seekBarProgress]. */
    constructor(name: String, effectID: Int, seekBarProgress: Int) : this(name, effectID, null, seekBarProgress)
}
