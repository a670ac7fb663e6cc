/*
 * Converts a StickerElements object to and from a JSON object whose only recognized key is
 * "stickerElements". The list under that key goes to a Moshi adapter for a list of StickerElement,
 * and any other key is skipped. Writing emits that one key and lets the list adapter write each
 * element.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class StickerElementsJsonAdapter(moshi: Moshi) : JsonAdapter<StickerElements>() {
    /**
     * selectName returns 0 for this key and -1 for any other name.
     */
    private val options = JsonReader.Options.of("stickerElements")

    /**
     * The string passed as the last argument names the field in Moshi's error messages when the
     * list cannot be read.
     */
    private val listOfStickerElementAdapter =
        moshi.adapter<List<StickerElements.StickerElement>>(
            Types.newParameterizedType(
                MutableList::class.java,
                StickerElements.StickerElement::class.java
            ),
            emptySet(),
            "stickerElements"
        )

    override fun fromJson(reader: JsonReader): StickerElements {
        var stickerElements: List<StickerElements.StickerElement>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If the key appears more than once, the last value overwrites the earlier ones.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for the list throws a JsonDataException instead of
                    // producing an object with a null list.
                    stickerElements = listOfStickerElementAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stickerElements", "stickerElements", reader
                    )
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object never contained the key, the variable is still null, and the adapter
        // throws a missing-property error.
        return StickerElements(
            stickerElements ?: throw Util.missingProperty("stickerElements", "stickerElements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StickerElements?) {
        // A null value is rejected; the adapter must be wrapped with nullSafe to write null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("stickerElements")
        listOfStickerElementAdapter.toJson(writer, value_!!.stickerElements)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StickerElements)"
    }
}
