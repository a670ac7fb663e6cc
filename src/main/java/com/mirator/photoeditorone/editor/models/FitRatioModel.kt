/*
 * Plain mutable holder for one fit ratio option, with no logic of its own.
 */
package com.mirator.photoeditorone.editor.models

data class FitRatioModel(
    var title: String,
    var selectedImage: Int,
    var unSelectedImage: Int,
    var width: Int,
    var height: Int,
    var selectedPosition: Int
)
