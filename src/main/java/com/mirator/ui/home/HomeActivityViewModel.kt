package com.mirator.ui.home

import android.content.Context
import androidx.lifecycle.ViewModel
import com.mirator.repositories.bitmaprepo.BitmapSetterRepository

class HomeActivityViewModel : ViewModel() {
    private var bitmapSetterRepository: BitmapSetterRepository? = null

    /**
     * Creates the shared repository only when none exists, so every view model reuses one
     * instance.
     */
    fun init(){
        if (BitmapSetterRepository.getInstance() == null) {
            BitmapSetterRepository.setInstance(BitmapSetterRepository())
        }
        bitmapSetterRepository=BitmapSetterRepository.getInstance()
    }

    fun loadImage(context: Context){
        // Does nothing until init has run.
        bitmapSetterRepository?.loadBitmap(context)
    }
}
