/*
 * Reads and writes one overlay element as a JSON object with seven known keys, passing each value
 * to a Moshi adapter chosen by its type. Reading collects values into nullable locals and records
 * in a bit mask which of the two defaulted constructor parameters were seen. It then builds the
 * element through the primary constructor, or through the reflective default-argument constructor
 * when either of those two parameters was absent. isElementSelected is not passed to either
 * constructor and is assigned afterwards. Writing emits every property in a fixed order.
 */
package com.mirator.photoeditorone.editor.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OverlayList_OverlayElementJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayList.OverlayElement>() {
  @Volatile
  private var constructorRef: Constructor<OverlayList.OverlayElement>? = null

  /**
   * selectName returns the position of a key in this list, so the numbered branches of the when
   * below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cId", "cName", "cFolder", "cColor", "isSelected",
      "cItems", "isElementSelected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "cId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "cColor")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isSelected")

  private val listOfCItemAdapter: JsonAdapter<List<OverlayList.OverlayElement.CItem>> =
      moshi.adapter<List<OverlayList.OverlayElement.CItem>>(Types.newParameterizedType(List::class.java, OverlayList.OverlayElement.CItem::class.java), emptySet(),
      "cItems")

  public override fun fromJson(reader: JsonReader): OverlayList.OverlayElement {
    var _reader: JsonReader = reader
    // Starts as false because the primitive constructor slot needs some value even when its mask
    // bit tells the constructor to use the default.
    var isSelected_: Boolean = false
    // One bit per constructor parameter; a cleared bit means the value was read
    var mask0 = -1
    var cId_: Int? = null
    var cName_: String? = null
    var cFolder_: String? = null
    var cColor_: String? = null
    var cItems_: List<OverlayList.OverlayElement.CItem>? = null
    var isElementSelected_: Boolean? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> cId_ = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("cId", "cId", _reader)

        1 -> cName_ = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("cName", "cName", _reader)

        2 -> cFolder_ = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("cFolder", "cFolder", _reader)

        3 -> {
          cColor_ = nullableStringAdapter.fromJson(_reader)
          // cColor is constructor parameter 3, so clearing bit 3 makes the default constructor
          // keep the value read, even when that value is JSON null.
          mask0 = mask0 and (1 shl 3).inv()
        }

        4 -> {
          isSelected_ = booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", _reader)
          mask0 = mask0 and (1 shl 4).inv()
        }

        5 -> cItems_ = listOfCItemAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("cItems", "cItems", _reader)

        6 -> isElementSelected_ = booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("isElementSelected", "isElementSelected", _reader)

        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    var _result: OverlayList.OverlayElement
    // -25 is -1 with bits 3 and 4 cleared (8 + 16 = 24). For example, if only isSelected was read,
    // mask0 is -17 and the else branch runs.
    if (mask0 == -25) {
      // Both defaulted parameters were present, so the primary constructor is enough
      _result = OverlayList.OverlayElement(
          cId = cId_ ?: throw Util.missingProperty("cId", "cId", _reader),
          cName = cName_ ?: throw Util.missingProperty("cName", "cName", _reader),
          cFolder = cFolder_ ?: throw Util.missingProperty("cFolder", "cFolder", _reader),
          cColor = cColor_,
          isSelected = isSelected_,
          cItems = cItems_ ?: throw Util.missingProperty("cItems", "cItems", _reader)
        )
    } else {
      // Missing values fall back to the constructor's defaults through the synthetic constructor
      val localConstructor: Constructor<OverlayList.OverlayElement> = this.constructorRef
          ?: OverlayList.OverlayElement::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask and a null marker follow the six parameters. Each set bit makes the constructor
      // use its own default for that slot, so the placeholder cColor or isSelected passed there is
      // ignored.
      _result = localConstructor.newInstance(
          cId_ ?: throw Util.missingProperty("cId", "cId", _reader),
          cName_ ?: throw Util.missingProperty("cName", "cName", _reader),
          cFolder_ ?: throw Util.missingProperty("cFolder", "cFolder", _reader),
          cColor_,
          isSelected_,
          cItems_ ?: throw Util.missingProperty("cItems", "cItems", _reader),
          mask0,
          null
        )
    }
    // When the key was absent, the value the constructed object already holds is kept rather than
    // being forced to false.
    _result.isElementSelected = isElementSelected_ ?: _result.isElementSelected
    return _result
  }

  public override fun toJson(writer: JsonWriter, value_: OverlayList.OverlayElement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    var _writer: JsonWriter = writer
    var _value: OverlayList.OverlayElement = value_
    _writer.beginObject()
    _writer.name("cId")
    intAdapter.toJson(_writer, _value.cId)
    _writer.name("cName")
    stringAdapter.toJson(_writer, _value.cName)
    _writer.name("cFolder")
    stringAdapter.toJson(_writer, _value.cFolder)
    // cColor goes through the nullable adapter, so a null color is handed to the writer as a null
    // value instead of throwing.
    _writer.name("cColor")
    nullableStringAdapter.toJson(_writer, _value.cColor)
    _writer.name("isSelected")
    booleanAdapter.toJson(_writer, _value.isSelected)
    _writer.name("cItems")
    listOfCItemAdapter.toJson(_writer, _value.cItems)
    _writer.name("isElementSelected")
    booleanAdapter.toJson(_writer, _value.isElementSelected)
    _writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("OverlayList.OverlayElement").append(')') }
}
