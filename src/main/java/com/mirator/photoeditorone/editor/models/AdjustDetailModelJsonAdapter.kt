package com.mirator.photoeditorone.editor.models

import java.lang.reflect.Constructor
import java.util.Objects
import app.editor.cj0
import app.editor.hj0
import app.editor.kj0
import app.editor.pj0
import app.editor.xi0

/**
 * Reads and writes AdjustDetailModel, using "is_pro" as the JSON key for isPremium.
 */
class AdjustDetailModelJsonAdapter(moshi: kj0) : xi0<AdjustDetailModel>() {
    /**
     * Name order must match the when branches in fromJson: index 0 is "title" and index 4 is
     * "is_pro".
     */
    private val options: cj0.a = cj0.a.a(*arrayOf(
        "title",
        "image",
        "seekBarProgress",
        "isSelected",
        "is_pro"
    ))

    private val stringAdapter: xi0<String> = moshi.d(String::class.java, emptySet(), "title")

    private val intAdapter: xi0<Int> = moshi.d(Int::class.java, emptySet(), "seekBarProgress")

    private val booleanAdapter: xi0<Boolean> = moshi.d(Boolean::class.java, emptySet(), "isSelected")

    /**
     * If two callers race here, both look up the constructor and store the same one.
     */
    @Volatile
    private var constructorRef: Constructor<AdjustDetailModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AdjustDetailModel" + ")"

    override fun fromJson(reader: cj0): AdjustDetailModel {
        var title: String? = null
        var image: String? = null
        var seekBarProgress: Int? = 0
        var isSelected: Boolean? = false
        var isPremium: Boolean? = false
        // Bits 4, 8 and 16 stay set until seekBarProgress, isSelected and isPremium are read.
        // Title and image have no bit because they have no default.
        var mask: Int = -1
        reader.e()
        while (reader.i()) {
            // Keys not listed in options take the -1 branch and are not stored.
            when (reader.z(this.options)) {
                -1 -> {
                    reader.C()
                    reader.D()
                }
                0 -> {
                    title = this.stringAdapter.fromJson(reader)
                    // A key that is present but holds null fails here, unlike an absent key.
                    if (title == null) {
                        throw pj0.l("title", "title", reader)
                    }
                }
                1 -> {
                    image = this.stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw pj0.l("image", "image", reader)
                    }
                }
                2 -> {
                    seekBarProgress = this.intAdapter.fromJson(reader)
                    if (seekBarProgress == null) {
                        throw pj0.l("seekBarProgress", "seekBarProgress", reader)
                    }
                    mask = mask and (4.inv())
                }
                3 -> {
                    isSelected = this.booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw pj0.l("isSelected", "isSelected", reader)
                    }
                    mask = mask and (8.inv())
                }
                4 -> {
                    isPremium = this.booleanAdapter.fromJson(reader)
                    if (isPremium == null) {
                        // The error names both the property and its JSON key.
                        throw pj0.l("isPremium", "is_pro", reader)
                    }
                    mask = mask and (0x10.inv())
                }
            }
        }
        reader.g()
        // All three defaulted keys were read. -1 with 4, 8 and 16 cleared is -29, so the plain
        // constructor is enough.
        if (mask == -29) {
            if (title == null) {
                throw pj0.f("title", "title", reader)
            }
            if (image == null) {
                throw pj0.f("image", "image", reader)
            }

            return AdjustDetailModel(
                title = title,
                image = image,
                seekBarProgress = seekBarProgress as Int,
                isSelected = isSelected as Boolean,
                isPremium = isPremium as Boolean,
            )
        } else {
            // At least one default is needed, and the set bits in mask mark which arguments get
            // their defaults. For example, missing only isSelected leaves -1 & ~4 & ~16 = -21.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = AdjustDetailModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    pj0.c
                )
                this.constructorRef = localConstructor
            }

            // Title and image are still required on this path.
            return localConstructor.newInstance(
                title ?: throw pj0.f("title", "title", reader),
                image ?: throw pj0.f("image", "image", reader),
                seekBarProgress,
                isSelected,
                isPremium,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: hj0, value: AdjustDetailModel?) {
        // A null value fails; nullable output needs the wrapped adapter named in the message.
        val nonNullValue: AdjustDetailModel = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        writer.m("title")
        this.stringAdapter.toJson(writer, nonNullValue.title)
        writer.m("image")
        this.stringAdapter.toJson(writer, nonNullValue.image)
        writer.m("seekBarProgress")
        this.intAdapter.toJson(writer, (nonNullValue.seekBarProgress))
        writer.m("isSelected")
        this.booleanAdapter.toJson(writer, (nonNullValue.isSelected))
        writer.m("is_pro")
        this.booleanAdapter.toJson(writer, (nonNullValue.isPremium))
        writer.i()
    }
}
