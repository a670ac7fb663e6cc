/*
 * Notified with the holder and the position of an item that changed.
 */
package app.editor

interface ItemListener {
    fun onItemChanged(holder: ItemHolder<*>, position: Int)
}
