package com.mirator.photoeditorone.editor.ui.fragments.stickers

import com.mirator.AiBlurEditor.R

/** The sticker tabs' icons, by the category's thumb name (cThumb) in the sticker list. */
object StickersRes {
    val stickersResArray: Map<String, Int> = mapOf(
        "emoji" to R.drawable.sticker_tab_emoji,
        "love" to R.drawable.sticker_tab_love,
        "party" to R.drawable.sticker_tab_party,
    )
}
