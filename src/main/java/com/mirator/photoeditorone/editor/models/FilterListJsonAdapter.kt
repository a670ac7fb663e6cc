/*
 * Converts FilterList to and from JSON with the single key "filterElements". Reading walks the
 * object key by key and hands the list value to an adapter for List<FilterElements> taken from the
 * Moshi instance. Any other key is skipped. Writing emits one object holding just that key.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mirator.photoeditorone.editor.models.FilterList.FilterElements

class FilterListJsonAdapter(moshi: Moshi) : JsonAdapter<FilterList>() {
    /**
     * Pre-encodes the known key so selectName returns index 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filterElements")

    private val listOfFilterElementsAdapter: JsonAdapter<List<FilterElements>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FilterElements::class.java),
            emptySet(),
            "filterElements"
        )

    override fun fromJson(reader: JsonReader): FilterList {
        var filterElements: List<FilterElements>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filterElements = listOfFilterElementsAdapter.fromJson(reader)
                    // A JSON null for the list is rejected at once rather than treated as absent.
                    if (filterElements == null) {
                        throw Util.unexpectedNull(
                            "filterElements",
                            "filterElements",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Both the name and its value must be skipped so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when the key never appeared, e.g. for input {}.
        if (filterElements == null) {
            throw Util.missingProperty(
                "filterElements",
                "filterElements",
                reader
            )
        }
        return FilterList(filterElements)
    }

    override fun toJson(writer: JsonWriter, value: FilterList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filterElements")
        listOfFilterElementsAdapter.toJson(writer, value.filterElements)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FilterList)"
}
