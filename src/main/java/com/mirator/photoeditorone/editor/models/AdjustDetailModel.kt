package com.mirator.photoeditorone.editor.models

import app.editor.wi0
import app.editor.yi0

/**
 * Only title and image must appear in JSON; isPremium reads "is_pro".
 */
@yi0(generateAdapter = true)
data class AdjustDetailModel(
    @wi0(name = "title") var title: String,
    @wi0(name = "image") var image: String,
    @wi0(name = "seekBarProgress") var seekBarProgress: Int = 0,
    @wi0(name = "isSelected") var isSelected: Boolean = false,
    @wi0(name = "is_pro") val isPremium: Boolean = false
)
