/*
 * Contract for a selectable effect entry with an id, a name and a premium flag.
 */
package com.mirator.photoeditorone.editor.models

interface EffectItem {
    val isPremium: Boolean
    val itemId: Int
    var isItemSelected: Boolean
    val itemName: String
}
