/*
 * Converts a CItem to and from a JSON object with the string keys iLink, iLinkType and iName,
 * using one String adapter for all three. Reading accepts the keys in any order and skips unknown
 * ones. A null value fails at once, while a missing key fails after the object closes. Writing
 * emits the three keys in a fixed order.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.mirator.photoeditorone.editor.models.StickerElements.StickerElement.CItem

class StickerElements_StickerElement_CItemJsonAdapter(moshi: Moshi) : JsonAdapter<CItem>() {
  /**
   * The branch numbers 0 to 2 in fromJson refer to positions in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("iLink", "iLinkType", "iName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iLink")

  override fun fromJson(reader: JsonReader): CItem {
    var iLink: String? = null
    var iLinkType: String? = null
    var iName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped whole, including nested objects or arrays.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          iLink = stringAdapter.fromJson(reader)
          // An explicit null for iLink throws here rather than being treated as absent.
          if (iLink == null) {
            throw Util.unexpectedNull("iLink", "iLink", reader)
          }
        }
        1 -> {
          iLinkType = stringAdapter.fromJson(reader)
          if (iLinkType == null) {
            throw Util.unexpectedNull("iLinkType", "iLinkType", reader)
          }
        }
        2 -> {
          iName = stringAdapter.fromJson(reader)
          if (iName == null) {
            throw Util.unexpectedNull("iName", "iName", reader)
          }
        }
      }
    }
    reader.endObject()
    // Only the first missing key in the order iLink, iLinkType, iName is reported.
    if (iLink == null) {
      throw Util.missingProperty("iLink", "iLink", reader)
    }
    if (iLinkType == null) {
      throw Util.missingProperty("iLinkType", "iLinkType", reader)
    }
    if (iName == null) {
      throw Util.missingProperty("iName", "iName", reader)
    }
    return CItem(iLink, iLinkType, iName)
  }

  override fun toJson(writer: JsonWriter, cItem: CItem?) {
    // Null input throws; wrapping the adapter with nullSafe() lets a null be written instead.
    if (cItem == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iLink")
    stringAdapter.toJson(writer, cItem.iLink)
    writer.name("iLinkType")
    stringAdapter.toJson(writer, cItem.iLinkType)
    writer.name("iName")
    stringAdapter.toJson(writer, cItem.iName)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "StickerElements.StickerElement.CItem" + ")"
  }
}
