package com.mirator.photoeditorone.editor.models

/**
 * A structure slider's value range: [min] at the slider's start, [mid] at its middle and [max] at
 * its end.
 */
data class StructureModel(
    val min: Float,
    val mid: Float,
    val max: Float,
)
