/*
 * Pairs a color int with whether it is currently selected.
 */
package com.mirator.photoeditorone.editor.models

data class ColorModel (
    var mColor: Int,
    var isSelected: Boolean,
)
