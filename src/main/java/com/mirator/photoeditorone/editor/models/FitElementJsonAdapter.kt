package com.mirator.photoeditorone.editor.models

import app.editor.cj0
import app.editor.hj0
import app.editor.kj0
import app.editor.pj0
import app.editor.s6
import app.editor.xi0

public class FitElementJsonAdapter(moshi: kj0) : xi0<FitElement>() {
  private val options: cj0.a = cj0.a.a("fitColors")

  private val listOfFitColorAdapter: xi0<List<FitElement.FitColor>> =
      moshi.d(s6.c1(MutableList::class.java, FitElement.FitColor::class.java), emptySet(),
      "fitColors")

  /**
   * The fitColors key is required: a missing key throws once the object ends, and an explicit null
   * throws when it is read.
   */
  public override fun fromJson(reader: cj0): FitElement {
    var fitColors: List<FitElement.FitColor>? = null
    reader.e()
    while (reader.i()) {
      when (reader.z(options)) {
        // A null list is rejected here instead of being stored, so it never reaches the
        // constructor.
        0 -> fitColors = listOfFitColorAdapter.fromJson(reader) ?: throw
            pj0.l("fitColors", "fitColors", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.C()
          reader.D()
        }
      }
    }
    reader.g()
    return FitElement(
        fitColors = fitColors ?: throw pj0.f("fitColors", "fitColors", reader)
    )
  }

  /**
   * A null value cannot be written; callers needing null output must wrap this adapter.
   */
  public override fun toJson(writer: hj0, value_: FitElement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.m("fitColors")
    listOfFitColorAdapter.toJson(writer, value_.fitColors)
    writer.i()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FitElement").append(')') }
}
