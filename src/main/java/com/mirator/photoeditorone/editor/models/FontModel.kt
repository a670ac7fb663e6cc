/*
 * Carries one text-style setting (font file path, name, size, the text, background and text
 * colours, and a background type) and lets Android pass it between components as a Parcel.
 */
package com.mirator.photoeditorone.editor.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

class FontModel(
    var fontPath: String,
    var isSelected: Boolean,
    var isDefault: Boolean = false,
    var fontName: String,
    var fontSize: Float,
    var value: String,
    var mBgColorFinal: Int = 0,
    var mTextColorFinal: Int = Color.WHITE,
    var backgroundType:String="1"
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, with booleans carried as 1 or
     * 0. A null string read here throws because of the non-null assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fontPath)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(fontName)
        parcel.writeFloat(fontSize)
        parcel.writeString(value)
        parcel.writeInt(mBgColorFinal)
        parcel.writeInt(mTextColorFinal)
        parcel.writeString(backgroundType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild single instances and arrays when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<FontModel> {
        override fun createFromParcel(parcel: Parcel): FontModel {
            return FontModel(parcel)
        }

        override fun newArray(size: Int): Array<FontModel?> {
            return arrayOfNulls(size)
        }
    }
}
