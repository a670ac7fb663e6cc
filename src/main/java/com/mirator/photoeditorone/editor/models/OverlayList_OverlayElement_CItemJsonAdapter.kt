/*
 * Converts CItem objects to and from JSON objects with Moshi, using one shared adapter for each of
 * the Int, String and Boolean field types. fromJson reads the keys in any order into local
 * variables and records in a bitmask which defaultable constructor parameters were actually
 * present. It then builds the object either through the plain constructor or through a cached
 * defaults-aware constructor. Finally it sets isItemSelected on the new object. toJson writes all
 * ten keys in a fixed order.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.mirator.photoeditorone.editor.models.OverlayList.OverlayElement.CItem
import java.lang.reflect.Constructor

class OverlayList_OverlayElement_CItemJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayList.OverlayElement.CItem>() {
    /**
     * selectName returns a name's position in this list, for example "iLinkType" gives 3, so the
     * `when` branches in fromJson must keep this order; the key "is_pro" fills isPremium.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "iName", "iIntensity", "iLinkType", "iLinkOrig", "isSelected", "iLinkThumb", "iBlendMode", "is_pro", "isItemSelected")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    /**
     * The defaults-aware constructor is looked up by reflection once and cached; two threads
     * racing here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CItem>? = null

    override fun fromJson(reader: JsonReader): CItem {
        var id: Int? = null
        var iName: String? = null
        // These two start with placeholders because, when their key is absent, the value passed is
        // ignored and the constructor default is used.
        var iIntensity: Int = 0
        var iLinkType: String? = null
        var iLinkOrig: String? = null
        var isSelected: Boolean = false
        var iLinkThumb: String? = null
        var iBlendMode: String? = null
        var isPremium: Boolean? = null
        var isItemSelected: Boolean? = null
        // Starts with every bit set; bit n stands for constructor parameter n, so a set bit means
        // "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped with their values, so extra JSON fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once, while an absent key leaves null to be
                    // reported as a missing property when the object is built.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    iName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iName", "iName", reader)
                }
                2 -> {
                    iIntensity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iIntensity", "iIntensity", reader)
                    // Clears bit 2, the position of iIntensity among the constructor parameters.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    iLinkType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iLinkType", "iLinkType", reader)
                }
                4 -> {
                    iLinkOrig = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iLinkOrig", "iLinkOrig", reader)
                }
                5 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    // Clears bit 5, the position of isSelected.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    iLinkThumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iLinkThumb", "iLinkThumb", reader)
                }
                7 -> {
                    iBlendMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iBlendMode", "iBlendMode", reader)
                }
                8 -> {
                    isPremium = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPremium", "is_pro", reader)
                }
                9 -> {
                    // This is not a constructor argument and is applied after the object is built.
                    isItemSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isItemSelected", "isItemSelected", reader)
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Cleared bits in mask0 mark the defaulted parameters that were present; with both present the constructor is called directly
        val tmp0 = if (mask0 == 0xffffffdb.toInt()) {
            // Required values are checked in argument order, so with several missing only the
            // first, starting from id, is reported.
            CItem(id ?: throw Util.missingProperty("id", "id", reader), iName ?: throw Util.missingProperty("iName", "iName", reader), iIntensity, iLinkType ?: throw Util.missingProperty("iLinkType", "iLinkType", reader), iLinkOrig ?: throw Util.missingProperty("iLinkOrig", "iLinkOrig", reader), isSelected, iLinkThumb ?: throw Util.missingProperty("iLinkThumb", "iLinkThumb", reader), iBlendMode ?: throw Util.missingProperty("iBlendMode", "iBlendMode", reader), isPremium ?: throw Util.missingProperty("isPremium", "is_pro", reader))
        } else {
            // For example, if only iIntensity was present, mask0 is 0xffffffdf: bit 5 stays set,
            // so isSelected takes its declared default. The extra Int argument carries the mask,
            // and the marker slot is passed null.
            val localConstructor: Constructor<CItem> = constructorRef ?: CItem::class.java.getDeclaredConstructor(Int::class.java, String::class.java, Int::class.java, String::class.java, String::class.java, Boolean::class.java, String::class.java, String::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), iName ?: throw Util.missingProperty("iName", "iName", reader), iIntensity, iLinkType ?: throw Util.missingProperty("iLinkType", "iLinkType", reader), iLinkOrig ?: throw Util.missingProperty("iLinkOrig", "iLinkOrig", reader), isSelected, iLinkThumb ?: throw Util.missingProperty("iLinkThumb", "iLinkThumb", reader), iBlendMode ?: throw Util.missingProperty("iBlendMode", "iBlendMode", reader), isPremium ?: throw Util.missingProperty("isPremium", "is_pro", reader), mask0, null)
        }
        // When the key is absent, the object keeps whatever value its own initialisation gave.
        tmp0.isItemSelected = isItemSelected ?: tmp0.isItemSelected
        return tmp0
    }

    override fun toJson(writer: JsonWriter, value_: CItem?) {
        // Null objects are rejected here; a nullSafe wrapper writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("iName")
        stringAdapter.toJson(writer, value_.iName)
        writer.name("iIntensity")
        intAdapter.toJson(writer, value_.iIntensity)
        writer.name("iLinkType")
        stringAdapter.toJson(writer, value_.iLinkType)
        writer.name("iLinkOrig")
        stringAdapter.toJson(writer, value_.iLinkOrig)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("iLinkThumb")
        stringAdapter.toJson(writer, value_.iLinkThumb)
        writer.name("iBlendMode")
        stringAdapter.toJson(writer, value_.iBlendMode)
        // Written under the same key that fromJson reads, so the value round-trips.
        writer.name("is_pro")
        booleanAdapter.toJson(writer, value_.isPremium)
        writer.name("isItemSelected")
        booleanAdapter.toJson(writer, value_.isItemSelected)
        writer.endObject()
    }

    override fun toString(): String {
        // Describes the adapter with a fixed string, not with any field values.
        return buildString(54) {
            append("GeneratedJsonAdapter")
            append('(')
            append("OverlayList.OverlayElement.CItem")
            append(')')
        }
    }
}
