/*
 * Reuses or creates the shared BlurSessionHolder on init, then forwards loadImage to that holder's
 * loadBitmap.
 */
package com.mirator.ui.home

import android.content.Context
import androidx.lifecycle.ViewModel
import app.editor.BlurSessionHolder

class HomeActivityViewModel : ViewModel() {
    private var bitmapSetterRepository: BlurSessionHolder? = null

    fun init(){
        if (BlurSessionHolder.instance == null) {
            BlurSessionHolder.instance = BlurSessionHolder()
        }
        bitmapSetterRepository=BlurSessionHolder.instance
    }

    fun loadImage(context: Context){
        // Silently does nothing until init has run, because the reference starts null.
        bitmapSetterRepository?.loadBitmap(context)
    }
}
