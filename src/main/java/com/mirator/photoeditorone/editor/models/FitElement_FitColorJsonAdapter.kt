package com.mirator.photoeditorone.editor.models

import com.mirator.photoeditorone.editor.models.FitElement.FitColor
import app.editor.cj0
import app.editor.hj0
import app.editor.kj0
import app.editor.pj0
import app.editor.xi0
import java.lang.reflect.Constructor

public class FitElement_FitColorJsonAdapter(moshi: kj0) :
    xi0<FitColor>() {
  private val options: cj0.a = cj0.a.a("cName", "cOrig", "cThumb",
      "cInvert")

  private val nullableStringAdapter: xi0<String?> = moshi.d(String::class.java,
      emptySet(), "cName")

  private val stringAdapter: xi0<String> = moshi.d(String::class.java, emptySet(),
      "cOrig")

  private val booleanAdapter: xi0<Boolean> = moshi.d(Boolean::class.javaPrimitiveType,
      emptySet(), "cInvert")

  @Volatile
  private var constructorRef: Constructor<FitColor>? = null

  public override fun fromJson(reader: cj0): FitColor {
    var cName: String? = null
    var cOrig: String? = null
    var cThumb: String? = null
    var cInvert: Boolean = false
    // Bit i stands for constructor parameter i and stays set while that argument is still missing.
    // Bit 1 (cOrig) is never cleared because cOrig has no default.
    var mask0 = -1
    reader.e()
    while (reader.i()) {
      when (reader.z(options)) {
        0 -> {
          cName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> cOrig = stringAdapter.fromJson(reader) ?: throw pj0.l("cOrig",
            "cOrig", reader)

        2 -> {
          cThumb = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          // An explicit JSON null for cInvert throws instead of falling back to false.
          cInvert =
              booleanAdapter.fromJson(reader) ?: throw pj0.l("cInvert", "cInvert",
              reader)
          mask0 = mask0 and 8.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.C()
          reader.D()
        }
      }
    }
    reader.g()
    // All optional parameters were read, so the primary constructor can be used directly.
    if (mask0 == -14) {
      @Suppress("UNCHECKED_CAST")
      return FitColor(
          cName = cName,
          cOrig = cOrig ?: throw pj0.f("cOrig", "cOrig", reader),
          cThumb = cThumb,
          cInvert = cInvert
      )
    } else {
      // The cached constructor is read once into a local. Concurrent first calls may each look it
      // up and store an equivalent result.
      val localConstructorRef = this.constructorRef
      val localConstructor: Constructor<FitColor> = if (localConstructorRef == null) {
        val constructor: Constructor<FitColor> = FitColor::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, pj0.c)
        this.constructorRef = constructor
        constructor
      } else {
        localConstructorRef
      }
      // The still-set bits in mask0 make the constructor apply Kotlin defaults for the keys that
      // were absent.
      val instance: FitColor = localConstructor.newInstance(
          cName, cOrig ?: throw pj0.f("cOrig", "cOrig", reader), cThumb, cInvert, mask0, null)
      return instance
    }
  }

  public override fun toJson(writer: hj0, value_: FitColor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.m("cName")
    nullableStringAdapter.toJson(writer, value_.cName)
    writer.m("cOrig")
    stringAdapter.toJson(writer, value_.cOrig)
    writer.m("cThumb")
    nullableStringAdapter.toJson(writer, value_.cThumb)
    writer.m("cInvert")
    booleanAdapter.toJson(writer, value_.cInvert)
    writer.i()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FitElement.FitColor").append(')') }
}
