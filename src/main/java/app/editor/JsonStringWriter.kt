/*
 * Builds JSON text in a char array taken from a shared pool. Each write appends at length, and the
 * array grows when needed. toString copies out the written part of this same array, so it has to
 * be called before recycle hands the array back.
 */
package app.editor

import kotlin.math.max

internal class JsonStringWriter : PrimitiveWriter {
    var buffer: CharArray = SharedJsonFormat.instance.takeCharBuffer()
    var length: Int = 0

    override fun writeChar(char: Char) {
        var length = length
        ensureCapacity(length, 1)
        buffer[length++] = char
        this.length = length
    }

    override fun writeName(name: String) {
        val length = name.length
        if (length == 0) return
        // Text is copied raw, with no quotes and no escaping; an empty name returns before the
        // buffer is touched.
        ensureCapacity(this.length, length)
        for (i in 0 until length) {
            buffer[this.length++] = name[i]
        }
    }

    override fun writeLong(value: Long) = writeName(value.toString())

    override fun writeString(string: String) {
        val length = string.length
        val escapeFlags = JsonEscapes.escapeFlags
        // account for quotes
        ensureCapacity(this.length, length + 2)
        var lastIndex = this.length
        buffer[lastIndex++] = '"'
        // index shift is added due to the beginning quote
        string.toCharArray(buffer, lastIndex, 0, length)
        // fast path
        val endIndex = lastIndex + length
        // The string was copied straight after the opening quote. If the scan finds no flagged
        // character, only the closing quote is added.
        for (index in lastIndex until endIndex) {
            val char = buffer[index]
            val code = char.code
            // A flag of 0 keeps the character, 1 swaps in a stored escape string, and any other
            // value is the character written after a backslash. Codes beyond the table are never
            // escaped.
            if (code < escapeFlags.size && escapeFlags[code].toInt() != 0) {
                // rewrite from the first character that needs escaping
                val firstEscaped = index - lastIndex
                lastIndex = index
                for (int in firstEscaped until string.length) {
                    // Two slots cover a single character or a backslash pair; longer escape
                    // strings reserve their own length.
                    ensureCapacity(lastIndex, 2)
                    val current = string[int]
                    val currentCode = current.code
                    if (currentCode >= escapeFlags.size ||
                        escapeFlags[currentCode].toInt() == 0) {
                        buffer[lastIndex++] = current
                        continue
                    }
                    val escape = escapeFlags[currentCode]
                    if (escape.toInt() == 1) {
                        val escapedString = JsonEscapes.escapeStrings[current.code]!!
                        ensureCapacity(lastIndex, escapedString.length)
                        escapedString.toCharArray(buffer, lastIndex, 0, escapedString.length)
                        lastIndex += escapedString.length
                        this.length = lastIndex
                        continue
                    }
                    buffer[lastIndex] = '\\'
                    buffer[lastIndex + 1] = escape.toInt().toChar()
                    lastIndex += 2
                    this.length = lastIndex
                }
                ensureCapacity(lastIndex, 1)
                buffer[lastIndex++] = '"'
                this.length = lastIndex
                return
            }
        }
        // no escapings: flush
        buffer[endIndex] = '"'
        this.length = endIndex + 1
    }

    private fun ensureCapacity(currentSize: Int, requiredAdditional: Int): Int {
        val required = currentSize + requiredAdditional
        val buffer = buffer
        // Growth is at least double the current size. With size 128, length 100 and 40 needed,
        // required is 140, so the array is copied to 200.
        if (buffer.size <= required) {
            this.buffer = buffer.copyOf(max(required, currentSize * 2))
        }
        return currentSize
    }

    fun recycle() {
        SharedJsonFormat.instance.release(buffer)
    }

    override fun toString(): String = String(buffer, 0, length)
}
