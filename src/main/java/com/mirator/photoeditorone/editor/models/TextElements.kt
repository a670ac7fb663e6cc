/*
 * Holds text presets in three levels: a list of categories (TextElement), each with an id, name,
 * icon and a list of styled text items (CItem) whose attributes are all strings. The @Json
 * annotations map each property to its JSON key for Moshi, and each level also implements
 * Parcelable by hand. Each parent writes its child count and then calls the child's writeToParcel
 * on the same parcel. Each CREATOR reads fields back in exactly the write order. The parcel
 * therefore holds one flat stream with no per-object markers, so both sides must change together.
 */
package com.mirator.photoeditorone.editor.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class TextElements(
    @Json(name = "textAssets")
    var textAssets: List<TextElement>
) : Parcelable {
    @JsonClass(generateAdapter = true)
    data class TextElement(
        @Json(name = "cId")
        var cId: Int,
        @Json(name = "cName")
        var cName: String,
        @Json(name = "cIcon")
        var cIcon: String,
        @Json(name = "cItems")
        var cItems: List<CItem>
    ) : Parcelable {
        @JsonClass(generateAdapter = true)
        data class CItem(
            @Json(name = "iText")
            var iText: String,
            @Json(name = "iFontSize")
            var iFontSize: String,
            @Json(name = "iFontFamily")
            var iFontFamily: String,
            @Json(name = "iFontColor")
            var iFontColor: String,
            @Json(name = "iBackgroundColor")
            var iBackgroundColor: String,
            @Json(name = "iBackgroundType")
            var iBackgroundType: String,
            @Json(name = "iBacgroundOpacity")
            var iBacgroundOpacity: String
        ) : Parcelable {
            /**
             * Writes the seven strings in declaration order, which is the order createFromParcel
             * passes them to the constructor; swapping a line on only one side silently moves
             * values into the wrong properties.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(iText)
                parcel.writeString(iFontSize)
                parcel.writeString(iFontFamily)
                parcel.writeString(iFontColor)
                parcel.writeString(iBackgroundColor)
                parcel.writeString(iBackgroundType)
                parcel.writeString(iBacgroundOpacity)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<CItem> {
                override fun createFromParcel(parcel: Parcel): CItem {
                    // Each readString is forced non-null with !!, so a parcel holding a null
                    // string or ending early throws NullPointerException instead of building a
                    // partial item.
                    return CItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The layout is an int id, two strings, an int item count, then each CItem's seven strings
         * inline. Items carry no header of their own, so the count is the only thing that tells
         * the reader where this element ends.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(cId)
            parcel.writeString(cName)
            parcel.writeString(cIcon)
            parcel.writeInt(cItems.size) // write the size of the list
            for (item in cItems) {
                item.writeToParcel(parcel, flags) // write each CItem object to the parcel
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TextElement> {
            override fun createFromParcel(parcel: Parcel): TextElement {
                // The reads mirror writeToParcel: id, name, icon, count, items.
                val cId = parcel.readInt()
                val cName = parcel.readString()!!
                val cIcon = parcel.readString()!!
                val size = parcel.readInt()
                // The size is only an initial capacity; a negative count read from a malformed
                // parcel makes this constructor throw IllegalArgumentException.
                val cItems = ArrayList<CItem>(size)
                // 1..size runs exactly size times (size 3 reads three items) and is empty when
                // size is 0, giving an empty item list.
                for (i in 1..size) {
                    cItems.add(CItem.CREATOR.createFromParcel(parcel))
                }
                return TextElement(cId, cName, cIcon, cItems)
            }

            override fun newArray(size: Int): Array<TextElement?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The top level writes only a count followed by each TextElement, so the whole tree ends up in
     * one parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(textAssets.size) // write the size of the list
        for (item in textAssets) {
            item.writeToParcel(parcel, flags) // write each TextElement object to the parcel
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextElements> {
        override fun createFromParcel(parcel: Parcel): TextElements {
            // The first int must be the category count written by writeToParcel. Its value drives
            // the loop below, which reads each TextElement in turn from the same parcel position.
            val size = parcel.readInt()
            val textAssets = ArrayList<TextElement>(size)
            for (i in 1..size) {
                textAssets.add(TextElement.CREATOR.createFromParcel(parcel))
            }
            return TextElements(textAssets)
        }

        override fun newArray(size: Int): Array<TextElements?> {
            return arrayOfNulls(size)
        }
    }
}
