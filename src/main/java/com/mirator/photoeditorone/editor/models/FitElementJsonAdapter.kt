/*
 * Converts FitElement to and from a JSON object with a single "fitColors" array. Reading walks the
 * object's names, passes the array to a list adapter that Moshi supplies for FitColor elements,
 * and skips any other name. Writing emits only that one property. On read the property is
 * required: a JSON null or a missing key throws instead of giving an empty list.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter

public class FitElementJsonAdapter(moshi: Moshi) : JsonAdapter<FitElement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fitColors")

  /**
   * Each FitColor element is read and written by whatever adapter Moshi has registered for that
   * type, not by code in this class.
   */
  private val listOfFitColorAdapter: JsonAdapter<List<FitElement.FitColor>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, FitElement.FitColor::class.java), emptySet(),
      "fitColors")

  public override fun fromJson(reader: JsonReader): FitElement {
    var fitColors: List<FitElement.FitColor>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fitColors = listOfFitColorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fitColors", "fitColors", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FitElement(
        fitColors = fitColors ?: throw Util.missingProperty("fitColors", "fitColors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FitElement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fitColors")
    listOfFitColorAdapter.toJson(writer, value_.fitColors)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FitElement").append(')') }
}
