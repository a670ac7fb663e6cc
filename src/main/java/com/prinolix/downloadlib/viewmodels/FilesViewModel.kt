package com.prinolix.downloadlib.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.prinolix.downloadlib.main.d

class FilesViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Read once from d.b when the view model is constructed.
     */
    private var repository = d.b
    private var isSuccess: MutableLiveData<Boolean> = MutableLiveData()

}
