/*
 * Converts a FilterList.FilterElements.CItem to and from a JSON object with Moshi, reusing one
 * Int, one String and one Boolean adapter for all properties. fromJson reads keys by index, tracks
 * in a bit mask which of the two defaulted properties (iIntensity, isSelected) appeared, and picks
 * the plain constructor or a cached reflective default-argument constructor. The JSON key is_pro
 * is tied to the isPremium property in both directions. isItemSelected is set after construction
 * and written last by toJson.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterList_FilterElements_CItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterList.FilterElements.CItem>() {
    /**
     * This order fixes the indices in fromJson; the is_pro key carries the isPremium property, as
     * the error messages and toJson show.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "iName",
            "iIntensity",
            "iLinkType",
            "iLink",
            "isSelected",
            "iDummy",
            "is_pro",
            "isItemSelected",
        )

    /**
     * Serves both id and iIntensity.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "iName")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    /**
     * Filled after the first reflective lookup; concurrent first calls may each look it up, and
     * the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<FilterList.FilterElements.CItem>? = null

    /**
     * Produces the same kind of label as the FilterElements adapter, built through a
     * StringBuilder.
     */
    override fun toString(): String =
        StringBuilder(53)
            .append("GeneratedJsonAdapter(")
            .append("FilterList.FilterElements.CItem")
            .append(')')
            .toString()

    /**
     * Duplicate keys keep the last value, unknown keys are skipped, and an explicit null for any
     * known key fails immediately.
     */
    override fun fromJson(reader: JsonReader): FilterList.FilterElements.CItem {
        var id: Int? = null
        var iName: String? = null
        // A non-null 0 placeholder; if iIntensity is absent its mask bit stays set and the
        // constructor default replaces this value.
        var iIntensity: Int = 0
        var iLinkType: String? = null
        var iLink: String? = null
        var isSelected: Boolean? = false
        var iDummy: String? = null
        var is_pro: Boolean? = null
        var isItemSelected: Boolean? = null
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                1 -> {
                    iName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iName", "iName", reader
                    )
                }
                2 -> {
                    iIntensity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iIntensity", "iIntensity", reader
                    )
                    // Bit 0x4 is position 2, iIntensity's constructor parameter.
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    iLinkType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iLinkType", "iLinkType", reader
                    )
                }
                4 -> {
                    iLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iLink", "iLink", reader
                    )
                }
                5 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSelected", "isSelected", reader
                    )
                    // Bit 0x20 is position 5, isSelected's constructor parameter.
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    iDummy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iDummy", "iDummy", reader
                    )
                }
                7 -> {
                    // Null errors name the property isPremium alongside the JSON key is_pro.
                    is_pro = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPremium", "is_pro", reader
                    )
                }
                8 -> {
                    isItemSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isItemSelected", "isItemSelected", reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Construct the object with default values for properties not in JSON
        val result = if (mask == -0x25) {
            // Reached only when both bits were cleared: -1 minus 0x4 minus 0x20 is -37, i.e.
            // -0x25.
            FilterList.FilterElements.CItem(
                id ?: throw Util.missingProperty("id", "id", reader),
                iName ?: throw Util.missingProperty("iName", "iName", reader),
                iIntensity,
                iLinkType ?: throw Util.missingProperty("iLinkType", "iLinkType", reader),
                iLink ?: throw Util.missingProperty("iLink", "iLink", reader),
                isSelected!!,
                iDummy ?: throw Util.missingProperty("iDummy", "iDummy", reader),
                is_pro ?: throw Util.missingProperty("isPremium", "is_pro", reader)
            )
        } else {
            // Any other mask leaves at least one defaulted bit set. Example: JSON with iIntensity
            // but no isSelected gives -1 and ~0x4 = -5. Bit 0x20 stays set, so isSelected takes
            // its declared default, while iIntensity keeps its parsed value. The signature is the
            // eight properties, the Int mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: FilterList.FilterElements.CItem::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            
            // Required properties are checked before the reflective call, so a missing id, iName,
            // iLinkType, iLink, iDummy or is_pro fails with missingProperty rather than inside
            // reflection.
            constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                iName ?: throw Util.missingProperty("iName", "iName", reader),
                iIntensity,
                iLinkType ?: throw Util.missingProperty("iLinkType", "iLinkType", reader),
                iLink ?: throw Util.missingProperty("iLink", "iLink", reader),
                isSelected,
                iDummy ?: throw Util.missingProperty("iDummy", "iDummy", reader),
                is_pro ?: throw Util.missingProperty("isPremium", "is_pro", reader),
                mask,
                null
            )
        }
        
        // Set the property that's not in the constructor
        result.isItemSelected = isItemSelected ?: result.isItemSelected
        
        return result
    }

    /**
     * A null value throws. isPremium is emitted under the is_pro key to mirror fromJson, and
     * isItemSelected is written even though it never passes through the constructor.
     */
    override fun toJson(writer: JsonWriter, value: FilterList.FilterElements.CItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("iName")
        stringAdapter.toJson(writer, value.iName)
        writer.name("iIntensity")
        intAdapter.toJson(writer, value.iIntensity)
        writer.name("iLinkType")
        stringAdapter.toJson(writer, value.iLinkType)
        writer.name("iLink")
        stringAdapter.toJson(writer, value.iLink)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("iDummy")
        stringAdapter.toJson(writer, value.iDummy)
        writer.name("is_pro")
        booleanAdapter.toJson(writer, value.isPremium)
        writer.name("isItemSelected")
        booleanAdapter.toJson(writer, value.isItemSelected)
        writer.endObject()
    }
}
