package com.mirator.ui.start

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class StartActivityViewModel : ViewModel() {
    private val _nextActivityCheck = MutableLiveData<Boolean>()
    val nextActivityCheck: LiveData<Boolean> = _nextActivityCheck

    fun checkPurchases(context: Context) {
        // Runs in viewModelScope, so loading is cancelled if this view model is cleared.
        viewModelScope.launch {
            app.editor.checkPurchases(context)
        }
    }

    fun givePause() {
        // The timer thread is off the main thread, hence postValue. The task fires once after 4000
        // ms and then cancels its timer.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                _nextActivityCheck.postValue(true)
                timer.cancel()
            }
        }, 4000L)
    }
}
