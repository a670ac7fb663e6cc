/*
 * Holds a sticker catalog as three nested types: an outer list of sticker elements, each with
 * identifiers, folder and thumbnail strings, a premium flag and a list of items, each item holding
 * three strings. Each type carries Moshi annotations that map JSON keys to fields, and a
 * hand-written Parcelable implementation. Each writeToParcel and its matching createFromParcel
 * must read and write fields in the same order, because the parcel stores only values, not names.
 * Lists are written as a count followed by each entry inline. Nested entries are read from the
 * same parcel, one after another.
 */
package com.mirator.photoeditorone.editor.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerElements(
    @Json(name = "stickerElements")
    var stickerElements: List<StickerElement>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The count goes first so the Creator knows how many element records follow; for
            // example, two stickers write 2 and then two complete element records.
            writeInt(stickerElements.size)
            stickerElements.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerElements> = Creator()
    }

    class Creator : Parcelable.Creator<StickerElements> {
        override fun createFromParcel(parcel: Parcel): StickerElements {
            return parcel.run {
                // A count of zero or below makes repeat run no times, so the result is an empty
                // list.
                val size = readInt()
                val stickerElements = mutableListOf<StickerElement>()
                repeat(size) {
                    // Each call consumes one element's fields from the shared parcel position, so
                    // elements come back in the order they were written.
                    stickerElements.add(StickerElement.CREATOR.createFromParcel(parcel))
                }
                StickerElements(stickerElements)
            }
        }

        override fun newArray(size: Int): Array<StickerElements?> = arrayOfNulls(size)
    }

    @JsonClass(generateAdapter = true)
    data class StickerElement(
        @Json(name = "cId") var cId: Int,
        @Json(name = "cName") var cName: String,
        @Json(name = "cFolder") var cFolder: String,
        @Json(name = "tFolder") var tFolder: String,
        @Json(name = "cThumb") var cThumb: String,
        @Json(name = "cItems") var cItems: List<CItem>,
        @Json(name = "is_pro") val isPremium: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The order of these writes is the parcel layout, and the Creator below reads the same
         * order; adding or moving a field means changing both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeInt(cId)
                writeString(cName)
                writeString(cFolder)
                writeString(tFolder)
                writeString(cThumb)
                // The item count goes before the items and ahead of the premium flag, so the
                // reader knows where the item records end.
                writeInt(cItems.size)
                cItems.forEach { it.writeToParcel(this, flags) }
                // Parcel has no boolean write here, so the flag is stored as the int 1 or 0.
                writeInt(if (isPremium) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StickerElement> = Creator()
        }

        class Creator : Parcelable.Creator<StickerElement> {
            override fun createFromParcel(parcel: Parcel): StickerElement {
                return parcel.run {
                    val cId = readInt()
                    // The fields are non-null Strings, so a parcel written by this class never
                    // holds null here; a parcel with a different layout would throw a
                    // NullPointerException.
                    val cName = readString()!!
                    val cFolder = readString()!!
                    val tFolder = readString()!!
                    val cThumb = readString()!!
                    val itemSize = readInt()
                    val items = mutableListOf<CItem>()
                    repeat(itemSize) {
                        items.add(CItem.CREATOR.createFromParcel(parcel))
                    }
                    // Any nonzero int reads as true, not only 1.
                    val isPremium = readInt() != 0
                    StickerElement(cId, cName, cFolder, tFolder, cThumb, items, isPremium)
                }
            }

            override fun newArray(size: Int): Array<StickerElement?> = arrayOfNulls(size)
        }

        @JsonClass(generateAdapter = true)
        data class CItem(
            @Json(name = "iLink") var iLink: String,
            @Json(name = "iLinkType") var iLinkType: String,
            @Json(name = "iName") var iName: String
        ) : Parcelable {
            override fun describeContents(): Int = 0

            /**
             * Three strings in field order, with no length prefix; the Creator reads them back in
             * the same sequence.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(iLink)
                    writeString(iLinkType)
                    writeString(iName)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CItem> = Creator()
            }

            class Creator : Parcelable.Creator<CItem> {
                override fun createFromParcel(parcel: Parcel): CItem {
                    return parcel.run {
                        val iLink = readString()!!
                        val iLinkType = readString()!!
                        val iName = readString()!!
                        CItem(iLink, iLinkType, iName)
                    }
                }

                override fun newArray(size: Int): Array<CItem?> = arrayOfNulls(size)
            }
        }
    }
}
