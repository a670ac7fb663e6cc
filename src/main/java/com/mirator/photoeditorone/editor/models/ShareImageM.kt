/*
 * Immutable holder pairing a name and an Int resource with a selection flag.
 */
package com.mirator.photoeditorone.editor.models

class ShareImageM(
    val name: String,
    val resource: Int,
    val isSelected: Boolean
)
