package com.mirator.photoeditorone.editor.events

/** A sticker picture started loading; [show] asks for the loading dialog. */
data class ShowLoaderEvent(val show: Boolean)
