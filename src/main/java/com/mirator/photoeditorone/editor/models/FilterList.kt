/*
 * Models a filter catalogue that Moshi reads from JSON: a list of filter groups, each holding its
 * items, with JSON keys fixed by the @Json names. Groups and items expose their own fields through
 * the EffectElement and EffectItem interfaces by delegating to those fields. Code that works
 * through the interfaces therefore reads and changes the same stored values.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import app.editor.StructureModels

@JsonClass(generateAdapter = true)
data class FilterList(

    @Json(name = "filterElements")
    var filterElements: List<FilterElements>
) {
    @JsonClass(generateAdapter = true)
    data class FilterElements(

        @Json(name = "cId")
        var cId: Int,

        @Json(name = "cName")
        var cName: String,

        @Json(name = "cFolder")
        var cFolder: String,

        @Json(name = "cColor")
        var cColor: String,

        @Json(name = "isSelected")
        var isSelected: Boolean = false,

        @Json(name = "cItems")
        var cItems: List<CItem>
    ) : EffectElement<FilterElements.CItem> {

        /**
         * Delegating to a property reference forwards each read to cId; the var delegate two lines
         * below also forwards writes, so setting isElementSelected changes isSelected.
         */
        override val elementId: Int by this::cId
        override val elementName: String by this::cName
        override var isElementSelected: Boolean by this::isSelected

        override val elementItems: List<CItem> by this::cItems
        /**
         * Builds the thumbnail path from this group's folder and the item's iDummy; with cFolder
         * "warm" and iDummy "a.jpg" it yields the base URL followed by
         * "Filters/Thumbs/warm/a.jpg".
         */
        override fun getAbsoluteUrl(k: CItem) =
            StructureModels.filtersBaseUrl + "Filters/Thumbs/" + cFolder + "/" + k.iDummy

        @JsonClass(generateAdapter = true)
        data class CItem(

            @Json(name = "id")
            var id: Int,

            @Json(name = "iName")
            var iName: String,

            @Json(name = "iIntensity")
            var iIntensity: Int = 0,

            @Json(name = "iLinkType")
            var iLinkType: String,

            @Json(name = "iLink")
            var iLink: String,

            @Json(name = "isSelected")
            var isSelected: Boolean = false,

            @Json(name = "iDummy")
            var iDummy: String,

            @Json(name = "is_pro")
            override var isPremium: Boolean
        ) : EffectItem {
            override val itemId: Int by this::id
            override val itemName: String by this::iName
            /**
             * Writes go to isSelected, the same field serialized under "isSelected".
             */
            override var isItemSelected: Boolean by this::isSelected
        }
    }


}
