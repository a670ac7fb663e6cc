/*
 * A process-wide singleton of AbstractJsonFormat that adds no members of its own.
 */
package app.editor

object SharedJsonFormat : AbstractJsonFormat()
