/*
 * Keeps the Hilt-injected BitmapSaver, plus the BlurSessionHolder that EraserActivity reassigns on
 * every onCreate.
 */
package com.mirator.ui.eraser

import androidx.lifecycle.ViewModel
import app.editor.BitmapSaver
import app.editor.BlurSessionHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EraserActivityViewModel @Inject constructor(val saveUtils: BitmapSaver) : ViewModel() {
    var store: BlurSessionHolder? = null
}
