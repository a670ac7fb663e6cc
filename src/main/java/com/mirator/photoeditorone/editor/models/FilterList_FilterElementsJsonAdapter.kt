/*
 * Converts a FilterList.FilterElements to and from a JSON object with Moshi. Each property goes
 * through an Int, String, Boolean or CItem-list adapter that is obtained once from the Moshi
 * instance. fromJson gathers properties into nullable locals selected by their position in
 * options. It then builds the object with the plain constructor, or, when isSelected was absent,
 * with a default-argument constructor found by reflection and cached in constructorRef.
 * isElementSelected is applied after construction, and toJson writes all seven properties in the
 * same order as options.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterList_FilterElementsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterList.FilterElements>() {
    /**
     * Names are matched by position: selectName returns the index into this list, so the numbered
     * when branches in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cId",
            "cName",
            "cFolder",
            "cColor",
            "isSelected",
            "cItems",
            "isElementSelected",
        )

    /**
     * Shared by every Int property; stringAdapter and booleanAdapter are likewise reused for all
     * String and Boolean properties, whatever name is passed here.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "cId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cName")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    /**
     * Built from the parameterized List<CItem> type, so each list element is read and written
     * through the adapter Moshi resolves for CItem.
     */
    private val listOfCItemAdapter: JsonAdapter<List<FilterList.FilterElements.CItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FilterList.FilterElements.CItem::class.java,
            ),
            emptySet(),
            "cItems",
        )

    /**
     * Filled after the first reflective lookup and reused afterwards; concurrent first calls may
     * each do the lookup and write it, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<FilterList.FilterElements>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(FilterList.FilterElements)"

    /**
     * A property that appears twice keeps its last value, and unknown names are skipped. An
     * explicit JSON null in any known property fails at once instead of falling back to a default.
     */
    override fun fromJson(reader: JsonReader): FilterList.FilterElements {
        var cId: Int? = null
        var cName: String? = null
        var cFolder: String? = null
        var cColor: String? = null
        // For an absent isSelected this false is not what the object receives: the set mask bit
        // makes the reflective constructor use the declared default instead.
        var isSelected: Boolean? = false
        var cItems: List<FilterList.FilterElements.CItem>? = null
        var isElementSelected: Boolean? = null
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cId", "cId", reader
                    )
                }
                1 -> {
                    cName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cName", "cName", reader
                    )
                }
                2 -> {
                    cFolder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cFolder", "cFolder", reader
                    )
                }
                3 -> {
                    cColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cColor", "cColor", reader
                    )
                }
                4 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSelected", "isSelected", reader
                    )
                    // Bit 0x10 is position 4, isSelected's constructor parameter, so clearing it
                    // records that the JSON supplied the value.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    cItems = listOfCItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cItems", "cItems", reader
                    )
                }
                6 -> {
                    isElementSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isElementSelected", "isElementSelected", reader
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
        val result = if (mask == -0x11) {
            // Reached only when mask is -0x11 (-1 with bit 0x10 cleared, i.e. -17), meaning
            // isSelected was read as a non-null value.
            FilterList.FilterElements(
                cId ?: throw Util.missingProperty("cId", "cId", reader),
                cName ?: throw Util.missingProperty("cName", "cName", reader),
                cFolder ?: throw Util.missingProperty("cFolder", "cFolder", reader),
                cColor ?: throw Util.missingProperty("cColor", "cColor", reader),
                isSelected!!,
                cItems ?: throw Util.missingProperty("cItems", "cItems", reader)
            )
        } else {
            // Kotlin's default-argument constructor takes the six properties plus an Int mask and
            // a marker, and each set mask bit makes it use that parameter's declared default.
            // Example: with no isSelected key, mask stays -1, bit 0x10 is set, and isSelected gets
            // its default. Required properties still throw missingProperty when absent.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: FilterList.FilterElements::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType,
                MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            
            // The trailing null fills the marker parameter, which only gives this constructor a
            // distinct signature.
            constructor.newInstance(
                cId ?: throw Util.missingProperty("cId", "cId", reader),
                cName ?: throw Util.missingProperty("cName", "cName", reader),
                cFolder ?: throw Util.missingProperty("cFolder", "cFolder", reader),
                cColor ?: throw Util.missingProperty("cColor", "cColor", reader),
                isSelected,
                cItems ?: throw Util.missingProperty("cItems", "cItems", reader),
                mask,
                null
            )
        }
        
        // Set the property that's not in the constructor
        result.isElementSelected = isElementSelected ?: result.isElementSelected
        
        return result
    }

    /**
     * A null value throws, so nullable use needs nullSafe(). isElementSelected is written even
     * though fromJson sets it outside the constructor.
     */
    override fun toJson(writer: JsonWriter, value: FilterList.FilterElements?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cId")
        intAdapter.toJson(writer, value.cId)
        writer.name("cName")
        stringAdapter.toJson(writer, value.cName)
        writer.name("cFolder")
        stringAdapter.toJson(writer, value.cFolder)
        writer.name("cColor")
        stringAdapter.toJson(writer, value.cColor)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("cItems")
        listOfCItemAdapter.toJson(writer, value.cItems)
        writer.name("isElementSelected")
        booleanAdapter.toJson(writer, value.isElementSelected)
        writer.endObject()
    }
}
