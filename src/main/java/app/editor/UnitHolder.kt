/*
 * A stateless singleton that UByteSerializer passes to StreamingEncoder.byteSerializer.
 */
package app.editor

object UnitHolder
