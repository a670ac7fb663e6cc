package com.mirator.photoeditorone.editor.events

/** A sticker or text list was scrolled to its end; [close] is false: the sheet is to stay open. */
data class CloseBottomSheetEvent(val close: Boolean)
