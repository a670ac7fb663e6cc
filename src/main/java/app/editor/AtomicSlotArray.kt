/*
 * Holds values in an index-addressed atomic array that grows when a write lands past its end;
 * reads past the end give null instead of throwing.
 */
package app.editor

import java.util.concurrent.atomic.AtomicReferenceArray

class AtomicSlotArray<T>(initialLength: Int) {

    @Volatile
    private var array = AtomicReferenceArray<T>(initialLength)

    fun size(): Int = array.length()

    fun getSlot(index: Int): T? {
        val arr = array
        val length = arr.length()
        return if (index < length) arr[index] else null
    }

    fun setSlot(index: Int, value: T) {
        val arr = array
        val length = arr.length()
        if (index < length) {
            arr[index] = value
            return
        }

        // Grows to twice the length or to index + 1, whichever is larger: length 4 and index 10
        // give 11.
        val newLength = if (index + 1 < length * 2) length * 2 else index + 1
        val newArr = AtomicReferenceArray<T>(newLength)
        for (i in 0 until length) {
            newArr[i] = arr[i]
        }
        newArr[index] = value
        array = newArr
    }
}
