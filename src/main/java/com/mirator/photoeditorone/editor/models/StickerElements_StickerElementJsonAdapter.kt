/*
 * Converts a StickerElement to and from a JSON object with seven keys. Each value is handed to an
 * adapter that Moshi supplies for Int, String, List of CItem or Boolean. fromJson gathers the keys
 * in any order into nullable locals and builds the object only after the closing brace, once every
 * key has been seen. toJson writes the same keys back in a fixed order. The JSON key is_pro is
 * bound to the isPremium property in both directions, so a rename has to touch both methods.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.mirator.photoeditorone.editor.models.StickerElements.StickerElement
import com.mirator.photoeditorone.editor.models.StickerElements.StickerElement.CItem

class StickerElements_StickerElementJsonAdapter(moshi: Moshi) : JsonAdapter<StickerElement>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson match those
   * indexes by number, so inserting or reordering a key shifts which branch handles which field.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("cId", "cName", "cFolder", "tFolder", "cThumb", "cItems", "is_pro")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cId")

  /**
   * This one String adapter serves cName, cFolder, tFolder and cThumb; the label passed is only
   * the first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cName")

  /**
   * List elements are read and written by whatever adapter Moshi resolves for CItem.
   */
  private val listOfCItemAdapter: JsonAdapter<List<CItem>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, CItem::class.java), emptySet(), "cItems")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPremium")

  override fun fromJson(reader: JsonReader): StickerElement {
    var cId: Int? = null
    var cName: String? = null
    var cFolder: String? = null
    var tFolder: String? = null
    var cThumb: String? = null
    var cItems: List<CItem>? = null
    var isPremium: Boolean? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one, since each branch simply
    // reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside the options list are skipped together with their values, so extra fields
          // in the input don't stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cId = intAdapter.fromJson(reader)
          // A key present with an explicit JSON null fails here at once, while a key that is
          // absent is caught only after endObject, by missingProperty.
          if (cId == null) {
            throw Util.unexpectedNull("cId", "cId", reader)
          }
        }
        1 -> {
          cName = stringAdapter.fromJson(reader)
          if (cName == null) {
            throw Util.unexpectedNull("cName", "cName", reader)
          }
        }
        2 -> {
          cFolder = stringAdapter.fromJson(reader)
          if (cFolder == null) {
            throw Util.unexpectedNull("cFolder", "cFolder", reader)
          }
        }
        3 -> {
          tFolder = stringAdapter.fromJson(reader)
          if (tFolder == null) {
            throw Util.unexpectedNull("tFolder", "tFolder", reader)
          }
        }
        4 -> {
          cThumb = stringAdapter.fromJson(reader)
          if (cThumb == null) {
            throw Util.unexpectedNull("cThumb", "cThumb", reader)
          }
        }
        5 -> {
          cItems = listOfCItemAdapter.fromJson(reader)
          if (cItems == null) {
            throw Util.unexpectedNull("cItems", "cItems", reader)
          }
        }
        6 -> {
          isPremium = booleanAdapter.fromJson(reader)
          if (isPremium == null) {
            // The error names both the Kotlin property, isPremium, and the JSON key it came from,
            // is_pro.
            throw Util.unexpectedNull("isPremium", "is_pro", reader)
          }
        }
      }
    }
    reader.endObject()
    // These checks run in field order and throw on the first gap, so an object lacking both cName
    // and cThumb reports only cName.
    if (cId == null) {
      throw Util.missingProperty("cId", "cId", reader)
    }
    if (cName == null) {
      throw Util.missingProperty("cName", "cName", reader)
    }
    if (cFolder == null) {
      throw Util.missingProperty("cFolder", "cFolder", reader)
    }
    if (tFolder == null) {
      throw Util.missingProperty("tFolder", "tFolder", reader)
    }
    if (cThumb == null) {
      throw Util.missingProperty("cThumb", "cThumb", reader)
    }
    if (cItems == null) {
      throw Util.missingProperty("cItems", "cItems", reader)
    }
    if (isPremium == null) {
      throw Util.missingProperty("isPremium", "is_pro", reader)
    }
    // Every local is non-null by this point, so the constructor receives no nulls.
    return StickerElement(cId, cName, cFolder, tFolder, cThumb, cItems, isPremium)
  }

  override fun toJson(writer: JsonWriter, stickerElement: StickerElement?) {
    // Writing null is refused outright; to emit a JSON null, callers use this adapter wrapped with
    // nullSafe().
    if (stickerElement == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cId")
    intAdapter.toJson(writer, stickerElement.cId)
    writer.name("cName")
    stringAdapter.toJson(writer, stickerElement.cName)
    writer.name("cFolder")
    stringAdapter.toJson(writer, stickerElement.cFolder)
    writer.name("tFolder")
    stringAdapter.toJson(writer, stickerElement.tFolder)
    writer.name("cThumb")
    stringAdapter.toJson(writer, stickerElement.cThumb)
    writer.name("cItems")
    listOfCItemAdapter.toJson(writer, stickerElement.cItems)
    // The is_pro key written here must match options index 6 so that output can be read back in.
    writer.name("is_pro")
    booleanAdapter.toJson(writer, stickerElement.isPremium)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "StickerElements.StickerElement" + ")"
  }
}
