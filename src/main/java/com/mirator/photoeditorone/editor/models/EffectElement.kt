/*
 * A named, selectable group of effect items that can build each item's absolute URL.
 */
package com.mirator.photoeditorone.editor.models

interface EffectElement<K : EffectItem> {
    val elementName: String
    var isElementSelected: Boolean
    val elementId: Int
    val elementItems: List<K>
    fun getAbsoluteUrl(item: K): String
}
