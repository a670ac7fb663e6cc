/*
 * Reads and writes TextElements.TextElement.CItem as a JSON object with seven string fields, and
 * one String adapter from Moshi handles every field. fromJson accepts the keys in any order and
 * stores each one in a nullable local. It skips unknown keys and builds the item only if all seven
 * fields were present and non-null. toJson writes the same seven key names in a fixed order, so
 * JSON written here reads back through fromJson. Values such as font size and colours stay
 * strings: nothing here parses them or checks their range.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextElements_TextElement_CItemJsonAdapter (moshi: Moshi) : JsonAdapter<TextElements.TextElement.CItem>() {

    override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(").append("TextElements.TextElement.CItem").append(')') }

    /**
     * A name's position here equals the selectName result and its when branch. For example,
     * "iFontColor" sits at index 3 and is handled by branch 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iText", "iFontSize", "iFontFamily", "iFontColor", "iBackgroundColor", "iBackgroundType", "iBacgroundOpacity")

    /**
     * All seven fields are Strings, so this one adapter serves every field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iText")

    override fun fromJson(reader: JsonReader): TextElements.TextElement.CItem = reader.run {
        // The seven locals start as null. Each one becomes non-null only when its key is read with
        // a non-null value.
        var iText: String? = null
        var iFontSize: String? = null
        var iFontFamily: String? = null
        var iFontColor: String? = null
        var iBackgroundColor: String? = null
        var iBackgroundType: String? = null
        var iBacgroundOpacity: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    iText = stringAdapter.fromJson(reader)
                    // A present key with a JSON null value throws immediately. The same rule holds
                    // for every field below.
                    if (iText == null) {
                        throw Util.unexpectedNull("iText", "iText", reader)
                    }
                }
                1 -> {
                    iFontSize = stringAdapter.fromJson(reader)
                    if (iFontSize == null) {
                        throw Util.unexpectedNull("iFontSize", "iFontSize", reader)
                    }
                }
                2 -> {
                    iFontFamily = stringAdapter.fromJson(reader)
                    if (iFontFamily == null) {
                        throw Util.unexpectedNull("iFontFamily", "iFontFamily", reader)
                    }
                }
                3 -> {
                    iFontColor = stringAdapter.fromJson(reader)
                    if (iFontColor == null) {
                        throw Util.unexpectedNull("iFontColor", "iFontColor", reader)
                    }
                }
                4 -> {
                    iBackgroundColor = stringAdapter.fromJson(reader)
                    if (iBackgroundColor == null) {
                        throw Util.unexpectedNull("iBackgroundColor", "iBackgroundColor", reader)
                    }
                }
                5 -> {
                    iBackgroundType = stringAdapter.fromJson(reader)
                    if (iBackgroundType == null) {
                        throw Util.unexpectedNull("iBackgroundType", "iBackgroundType", reader)
                    }
                }
                6 -> {
                    iBacgroundOpacity = stringAdapter.fromJson(reader)
                    if (iBacgroundOpacity == null) {
                        throw Util.unexpectedNull("iBacgroundOpacity", "iBacgroundOpacity", reader)
                    }
                }
            }
        }
        endObject()
        // Fields are checked in constructor order, so an object missing both iFontColor and
        // iBacgroundOpacity reports iFontColor first. A repeated key keeps its last value.
        TextElements.TextElement.CItem(iText ?: throw Util.missingProperty("iText", "iText", reader), iFontSize ?: throw Util.missingProperty("iFontSize", "iFontSize", reader), iFontFamily ?: throw Util.missingProperty("iFontFamily", "iFontFamily", reader), iFontColor ?: throw Util.missingProperty("iFontColor", "iFontColor", reader), iBackgroundColor ?: throw Util.missingProperty("iBackgroundColor", "iBackgroundColor", reader), iBackgroundType ?: throw Util.missingProperty("iBackgroundType", "iBackgroundType", reader), iBacgroundOpacity ?: throw Util.missingProperty("iBacgroundOpacity", "iBacgroundOpacity", reader))
    }

    override fun toJson(writer: JsonWriter, value_: TextElements.TextElement.CItem?): Unit = writer.run {
        // Writing a null item throws unless the adapter is wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, but fromJson does not depend on key order.
        beginObject()
        name("iText")
        stringAdapter.toJson(this, value_.iText)
        name("iFontSize")
        stringAdapter.toJson(this, value_.iFontSize)
        name("iFontFamily")
        stringAdapter.toJson(this, value_.iFontFamily)
        name("iFontColor")
        stringAdapter.toJson(this, value_.iFontColor)
        name("iBackgroundColor")
        stringAdapter.toJson(this, value_.iBackgroundColor)
        name("iBackgroundType")
        stringAdapter.toJson(this, value_.iBackgroundType)
        name("iBacgroundOpacity")
        stringAdapter.toJson(this, value_.iBacgroundOpacity)
        endObject()
    }
}
