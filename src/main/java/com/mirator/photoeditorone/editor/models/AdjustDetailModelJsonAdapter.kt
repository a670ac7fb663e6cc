/*
 * Converts AdjustDetailModel to and from a JSON object for Moshi. fromJson matches each key
 * against options by index and decodes its value with a per-type adapter. For each defaulted
 * property it finds, it clears a bit in mask. If all three defaulted properties were present, it
 * calls the normal constructor. Otherwise it calls the Kotlin defaults constructor, which is
 * looked up once by reflection and cached, and passes mask so that absent properties take their
 * declared defaults. toJson always writes all five keys in a fixed order.
 */
package com.mirator.photoeditorone.editor.models

import java.lang.reflect.Constructor
import java.util.Objects
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter

class AdjustDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdjustDetailModel>() {
    /**
     * The order of these keys sets the indices that selectName returns, so it must match the when
     * branches 0 to 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf(
        "title",
        "image",
        "seekBarProgress",
        "isSelected",
        "is_pro"
    ))

    /**
     * Used for both title and image; booleanAdapter below likewise serves both isSelected and
     * isPremium.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seekBarProgress")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    /**
     * Caches the reflected defaults constructor; it is volatile so other threads see it, and a
     * race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdjustDetailModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AdjustDetailModel" + ")"

    override fun fromJson(reader: JsonReader): AdjustDetailModel {
        var title: String? = null
        var image: String? = null
        // Seeded with the declared defaults; when mask tells the constructor to use its own
        // defaults, these values are only placeholders.
        var seekBarProgress: Int? = 0
        var isSelected: Boolean? = false
        var isPremium: Boolean? = false
        // With all bits set, every property still counts as absent; bits 2, 3 and 4 (values 4, 8
        // and 16) stand for seekBarProgress, isSelected and isPremium by their constructor
        // position.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        // A JSON null for a non-null property fails here; a missing key is only
                        // caught after the loop.
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    image = this.stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                2 -> {
                    seekBarProgress = this.intAdapter.fromJson(reader)
                    if (seekBarProgress == null) {
                        throw Util.unexpectedNull("seekBarProgress", "seekBarProgress", reader)
                    }
                    mask = mask and (4.inv())
                }
                3 -> {
                    isSelected = this.booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    }
                    mask = mask and (8.inv())
                }
                4 -> {
                    isPremium = this.booleanAdapter.fromJson(reader)
                    if (isPremium == null) {
                        // The error names both the Kotlin property and its JSON key, because the
                        // two differ here.
                        throw Util.unexpectedNull("isPremium", "is_pro", reader)
                    }
                    mask = mask and (0x10.inv())
                }
            }
        }
        reader.endObject()
        // Clearing 4, 8 and 16 from -1 gives -29, so this branch runs only when all three
        // defaulted keys were read.
        if (mask == -29) {
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (image == null) {
                throw Util.missingProperty("image", "image", reader)
            }

            return AdjustDetailModel(
                title = title,
                image = image,
                seekBarProgress = seekBarProgress as Int,
                isSelected = isSelected as Boolean,
                isPremium = isPremium as Boolean,
            )
        } else {
            // Example: JSON with only title, image and seekBarProgress leaves mask at -5, so bits
            // 8 and 16 stay set and isSelected and isPremium take their false defaults.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = AdjustDetailModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }

            // The trailing null fills the marker parameter; title and image have no defaults, so a
            // missing one still throws.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                seekBarProgress,
                isSelected,
                isPremium,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdjustDetailModel?) {
        // A null value throws here, so callers that need nulls must wrap this adapter with
        // nullSafe.
        val nonNullValue: AdjustDetailModel = Objects.requireNonNull<AdjustDetailModel>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, nonNullValue.title)
        writer.name("image")
        this.stringAdapter.toJson(writer, nonNullValue.image)
        writer.name("seekBarProgress")
        this.intAdapter.toJson(writer, (nonNullValue.seekBarProgress))
        writer.name("isSelected")
        this.booleanAdapter.toJson(writer, (nonNullValue.isSelected))
        writer.name("is_pro")
        this.booleanAdapter.toJson(writer, (nonNullValue.isPremium))
        writer.endObject()
    }
}
