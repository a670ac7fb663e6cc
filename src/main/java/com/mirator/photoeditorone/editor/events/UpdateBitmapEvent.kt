package com.mirator.photoeditorone.editor.events

import android.graphics.Bitmap

/** A sticker picture loaded from the sticker list, to be placed on the picture. */
data class UpdateBitmapEvent(val bitmap: Bitmap)
