/*
 * Converts an OverlayList to and from a JSON object whose only known key is overlayElements. The
 * array itself goes to a list adapter that Moshi builds from the element type. Reading skips
 * unknown keys and fails when overlayElements is absent or null.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OverlayListJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("overlayElements")

  private val listOfOverlayElementAdapter: JsonAdapter<List<OverlayList.OverlayElement>> =
      moshi.adapter<List<OverlayList.OverlayElement>>(Types.newParameterizedType(List::class.java,
      OverlayList.OverlayElement::class.java), emptySet(), "overlayElements")

  public override fun fromJson(reader: JsonReader): OverlayList {
    var _reader: JsonReader = reader
    var overlayElements_: List<OverlayList.OverlayElement>? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // An explicit JSON null here is an error rather than an empty list, so an OverlayList read
        // by this adapter never holds a null list.
        0 -> overlayElements_ = listOfOverlayElementAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("overlayElements", "overlayElements", _reader)

        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // The missing-key check runs only after endObject, so the whole object has been consumed
    // before the error is raised.
    var _result = OverlayList(
          overlayElements = overlayElements_ ?: throw Util.missingProperty("overlayElements", "overlayElements", _reader)
        )
    return _result
  }

  /**
   * Throws on a null value instead of writing JSON null, so callers that may pass null must wrap
   * this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: OverlayList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    var _writer: JsonWriter = writer
    var _value: OverlayList = value_
    _writer.beginObject()
    _writer.name("overlayElements")
    listOfOverlayElementAdapter.toJson(_writer, _value.overlayElements)
    _writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OverlayList").append(')') }
}
