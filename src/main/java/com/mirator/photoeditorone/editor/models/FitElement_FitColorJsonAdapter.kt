/*
 * Converts FitColor to and from a JSON object with four keys. While reading, a bit mask records
 * which optional keys appeared. When all three are present, the plain constructor is called.
 * Otherwise a defaults-aware constructor, found by reflection, is called so that absent fields
 * take their declared defaults. Writing emits all four keys every time, including explicit nulls.
 */
package com.mirator.photoeditorone.editor.models

import com.mirator.photoeditorone.editor.models.FitElement.FitColor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Constructor

public class FitElement_FitColorJsonAdapter(moshi: Moshi) :
    JsonAdapter<FitColor>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cName", "cOrig", "cThumb",
      "cInvert")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cOrig")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "cInvert")

  /**
   * Cached reflective constructor. It is volatile so other threads see it once it is set; if two
   * threads race, the constructor is just looked up more than once.
   */
  @Volatile
  private var constructorRef: Constructor<FitColor>? = null

  public override fun fromJson(reader: JsonReader): FitColor {
    var cName: String? = null
    var cOrig: String? = null
    var cThumb: String? = null
    var cInvert: Boolean = false
    // Every bit starts set, meaning "use the default". Reading an optional key clears its bit: bit
    // 0 for cName, bit 2 for cThumb and bit 3 for cInvert. Bit 1 (cOrig) is never cleared because
    // cOrig has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        // A JSON null here throws at once, unlike cName and cThumb, which accept null.
        1 -> cOrig = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cOrig",
            "cOrig", reader)

        2 -> {
          cThumb = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          cInvert =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cInvert", "cInvert",
              reader)
          mask0 = mask0 and 8.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All optional parameters were read, so the primary constructor can be used directly.
    if (mask0 == -14) {
      @Suppress("UNCHECKED_CAST")
      return FitColor(
          cName = cName,
          cOrig = cOrig ?: throw Util.missingProperty("cOrig", "cOrig", reader),
          cThumb = cThumb,
          cInvert = cInvert
      )
    } else {
      val localConstructorRef = this.constructorRef
      val localConstructor: Constructor<FitColor> = if (localConstructorRef == null) {
        val constructor: Constructor<FitColor> = FitColor::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        constructor
      } else {
        localConstructorRef
      }
      // The last two arguments are the mask and a null marker. For example, if only cName was
      // read, mask0 is -2 (bits 2 and 3 still set), so cThumb becomes null and cInvert false. A
      // missing cOrig throws on this path too.
      val instance: FitColor = localConstructor.newInstance(
          cName, cOrig ?: throw Util.missingProperty("cOrig", "cOrig", reader), cThumb, cInvert, mask0, null)
      return instance
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FitColor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cName")
    nullableStringAdapter.toJson(writer, value_.cName)
    writer.name("cOrig")
    stringAdapter.toJson(writer, value_.cOrig)
    writer.name("cThumb")
    nullableStringAdapter.toJson(writer, value_.cThumb)
    writer.name("cInvert")
    booleanAdapter.toJson(writer, value_.cInvert)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FitElement.FitColor").append(')') }
}
