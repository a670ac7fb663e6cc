/*
 * Converts FilterItems to and from JSON objects whose keys are the snake_case names listed in
 * options. Reading collects each known key into a nullable local and skips unknown keys. It builds
 * the model only after the whole object is consumed, so a null value or an absent key fails with
 * an exception instead of falling back to a default. Writing emits all five keys in a fixed order
 * through the same per-type adapters used for reading.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for FilterItems
 */
class FilterItemsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterItems>() {

    /**
     * selectName returns the index of the matched key in this list, so the order here must match
     * branches 0 to 4 of the when in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("filter_intensity", "filter_link", "filter_name", "is_local", "is_pro")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "intensity")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")
    /**
     * Each value type has one adapter that every field of that type shares, so booleanAdapter
     * reads both is_local and is_pro.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isLocal")


    override fun fromJson(reader: JsonReader): FilterItems {
        reader.beginObject()
        var intensity: Int? = null
        var link: String? = null
        var name: String? = null
        var isLocal: Boolean? = null
        var isPro: Boolean? = null

        // A repeated key overwrites the earlier value, so {"filter_name":"a","filter_name":"b"}
        // yields name b.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> intensity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "intensity",
                    "filter_intensity",
                    reader
                )
                1 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "link",
                    "filter_link",
                    reader
                )
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "filter_name",
                    reader
                )
                3 -> isLocal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isLocal",
                    "is_local",
                    reader
                )
                4 -> isPro = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isPro",
                    "is_pro",
                    reader
                )
                -1 -> {
                    // An unmatched key leaves its name unread, so both the name and its value must
                    // be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appeared leaves its local null, so an object lacking is_pro throws
        // here, after the object has already been fully read.
        return FilterItems(
            intensity = intensity ?: throw Util.missingProperty("intensity", "filter_intensity", reader),
            link = link ?: throw Util.missingProperty("link", "filter_link", reader),
            name = name ?: throw Util.missingProperty("name", "filter_name", reader),
            isLocal = isLocal ?: throw Util.missingProperty("isLocal", "is_local", reader),
            isPro = isPro ?: throw Util.missingProperty("isPro", "is_pro", reader)
        )
    }


    override fun toJson(writer: JsonWriter, model: FilterItems?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("filter_intensity")
            intAdapter.toJson(writer, model.intensity)
            name("filter_link")
            stringAdapter.toJson(writer, model.link)
            name("filter_name")
            stringAdapter.toJson(writer, model.name)
            name("is_local")
            booleanAdapter.toJson(writer, model.isLocal)
            name("is_pro")
            booleanAdapter.toJson(writer, model.isPro)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(FilterItems)"
}
