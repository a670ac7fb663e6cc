package com.mirator.ui.eraser

import androidx.lifecycle.ViewModel
import app.editor.BitmapSaver
import app.editor.BlurSessionHolder
import javax.inject.Inject

class EraserActivityViewModel @Inject constructor(val saveUtils: BitmapSaver) : ViewModel() {
    /**
     * Null until EraserActivity.onCreate assigns it.
     */
    var store: BlurSessionHolder? = null
}
