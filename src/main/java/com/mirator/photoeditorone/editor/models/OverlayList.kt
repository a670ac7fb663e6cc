/*
 * Describes the JSON of an overlay catalogue as a list of categories, each holding its items,
 * which Moshi parses through adapters generated because of @JsonClass. Categories and items expose
 * their fields through the EffectElement and EffectItem interfaces. Their selection flags read and
 * write the same isSelected property that the JSON fills. A category builds an item's download
 * address from a shared remote prefix, its folder and the item's file name.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.editor.StickerFileUtils

@JsonClass(generateAdapter = true)
data class OverlayList(
    @Json(name = "overlayElements") var overlayElements: List<OverlayElement>
) {
    @JsonClass(generateAdapter = true)
    data class OverlayElement(
        @Json(name = "cId") var cId: Int,
        @Json(name = "cName") var cName: String,
        @Json(name = "cFolder") var cFolder: String,
        @Json(name = "cColor") var cColor: String?=null,
        @Json(name = "isSelected") var isSelected:Boolean=false,
        @Json(name = "cItems") var cItems: List<CItem>
    ):EffectElement<OverlayElement.CItem> {
        @JsonClass(generateAdapter = true)
        data class CItem(
            @Json(name = "id") var id: Int,
            @Json(name = "iName") var iName: String,
            @Json(name = "iIntensity") var iIntensity: Int = 0,
            @Json(name = "iLinkType") var iLinkType: String,
            @Json(name = "iLinkOrig") var iLinkOrig: String,
            @Json(name = "isSelected") var isSelected: Boolean = false,
            @Json(name = "iLinkThumb") var iLinkThumb: String,
            @Json(name = "iBlendMode") var iBlendMode: String,
            @Json(name = "is_pro") override var isPremium: Boolean
        ):EffectItem{
            override val itemId: Int
                get()= id

            override val itemName: String
                get()= iName

            override var isItemSelected: Boolean
                get() = isSelected
                set(value) {
                    isSelected=value
                }

        }
       override val elementId: Int
           get() = cId
       override val elementName: String
            get() = cName
       override val elementItems: List<CItem>
            get() = cItems
       /**
        * Setting this flag writes isSelected, so a later Moshi serialisation carries the
        * selection.
        */
       override var isElementSelected: Boolean
            get() = isSelected
            set(value) {
                isSelected = value
            }
        // Remote base address, then the category folder, then the item's original file
        override fun getAbsoluteUrl(item: CItem): String {
            // With folder neon and file a.png, the result is the prefix followed by neon/a.png.
            return StickerFileUtils.remoteKey + cFolder + "/" + item.iLinkOrig
        }
    }
}
