/*
 * Converts TextElements to and from a JSON object whose only recognised key is textAssets. The
 * list itself is handled by an adapter that the given Moshi instance supplies for
 * List<TextElement>. Unknown keys are skipped, and a missing or null textAssets fails with an
 * exception instead of producing an object.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextElementsJsonAdapter(moshi: Moshi) : JsonAdapter<TextElements>() {

    /**
     * Pre-encodes the key so selectName returns 0 for textAssets and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("textAssets")
    /**
     * Looked up once at construction and reused on every call, both to read and to write the list.
     */
    private val listOfTextElementAdapter: JsonAdapter<List<TextElements.TextElement>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TextElements.TextElement::class.java),
            emptySet(),
            "textAssets"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(TextElements)"

    override fun fromJson(reader: JsonReader): TextElements {
        // A null value here means the key has not been seen yet; if the key repeats, the last
        // value wins.
        var textAssets: List<TextElements.TextElement>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for the list is rejected at once rather than treated as
                // missing.
                0 -> textAssets = listOfTextElementAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("textAssets", "textAssets", reader)
            }
        }
        reader.endObject()
        // The check runs only after the whole object is consumed, so an object without textAssets
        // throws missingProperty.
        return TextElements(
            textAssets ?: throw Util.missingProperty("textAssets", "textAssets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TextElements?) {
        // A null value throws NullPointerException here rather than writing a JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("textAssets")
        listOfTextElementAdapter.toJson(writer, value_.textAssets)
        writer.endObject()
    }
}
