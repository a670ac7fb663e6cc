/*
 * Converts TextElements.TextElement to and from a JSON object with the keys cId, cName, cIcon and
 * cItems, using Moshi. Each value is handled by an adapter that Moshi supplies when this adapter
 * is built: an Int adapter, a String adapter and a List-of-CItem adapter. Reading makes one pass
 * over the object, matches each key against a fixed options table and builds the element only
 * after the object closes. Writing emits the four keys in a fixed order through the same adapters.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextElements_TextElementJsonAdapter (moshi: Moshi) : JsonAdapter<TextElements.TextElement>() {

    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("TextElements.TextElement").append(')') }

    /**
     * Each name's index here is the number selectName returns, so this order must match the when
     * branches in fromJson, or values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cId", "cName", "cIcon", "cItems")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cId")

    /**
     * This single String adapter reads and writes both cName and cIcon.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cName")

    /**
     * Types.newParameterizedType makes Moshi resolve an adapter for List of CItem rather than a
     * raw List, so each item goes through whatever adapter Moshi has for CItem.
     */
    private val listOfCItemAdapter: JsonAdapter<List<TextElements.TextElement.CItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, TextElements.TextElement.CItem::class.java), emptySet(), "cItems")

    override fun fromJson(reader: JsonReader): TextElements.TextElement = reader.run {
        // A local still null after the loop means its key never appeared in the object.
        var cId: Int? = null
        var cName: String? = null
        var cIcon: String? = null
        var cItems: List<TextElements.TextElement.CItem>? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    cId = intAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with unexpectedNull, which is separate
                    // from the missingProperty error for an absent key.
                    if (cId == null) {
                        throw Util.unexpectedNull("cId", "cId", reader)
                    }
                }
                1 -> {
                    cName = stringAdapter.fromJson(reader)
                    if (cName == null) {
                        throw Util.unexpectedNull("cName", "cName", reader)
                    }
                }
                2 -> {
                    cIcon = stringAdapter.fromJson(reader)
                    if (cIcon == null) {
                        throw Util.unexpectedNull("cIcon", "cIcon", reader)
                    }
                }
                3 -> {
                    cItems = listOfCItemAdapter.fromJson(reader)
                    if (cItems == null) {
                        throw Util.unexpectedNull("cItems", "cItems", reader)
                    }
                }
            }
        }
        endObject()
        // Any absent key throws missingProperty, checked in argument order, so the first missing
        // of cId, cName, cIcon, cItems is reported. If a key repeats, its last value wins because
        // each branch overwrites the local.
        TextElements.TextElement(cId ?: throw Util.missingProperty("cId", "cId", reader), cName ?: throw Util.missingProperty("cName", "cName", reader), cIcon ?: throw Util.missingProperty("cIcon", "cIcon", reader), cItems ?: throw Util.missingProperty("cItems", "cItems", reader))
    }

    override fun toJson(writer: JsonWriter, value_: TextElements.TextElement?): Unit = writer.run {
        // A null value is rejected, so callers that need to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("cId")
        intAdapter.toJson(this, value_.cId)
        name("cName")
        stringAdapter.toJson(this, value_.cName)
        name("cIcon")
        stringAdapter.toJson(this, value_.cIcon)
        name("cItems")
        listOfCItemAdapter.toJson(this, value_.cItems)
        endObject()
    }
}
