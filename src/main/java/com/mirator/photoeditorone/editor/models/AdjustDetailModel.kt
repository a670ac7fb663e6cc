/*
 * Describes one adjustment entry with its title, image, slider progress, selection flag and
 * premium flag; Moshi reads and writes the premium flag under the JSON key is_pro.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdjustDetailModel(
    @Json(name = "title") var title: String,
    @Json(name = "image") var image: String,
    @Json(name = "seekBarProgress") var seekBarProgress: Int = 0,
    @Json(name = "isSelected") var isSelected: Boolean = false,
    @Json(name = "is_pro") val isPremium: Boolean = false
)
