/*
 * Declares write operations for chars, strings, names and long values.
 */
package app.editor

/** Writes primitive values. */
interface PrimitiveWriter {
  fun writeChar(value: Char)
  fun writeString(value: String)
  fun writeName(name: String)
  fun writeLong(value: Long)
}
