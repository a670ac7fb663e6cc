package com.prinolix.downloadlib.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.prinolix.downloadlib.main.DownloadUtils

class FilesViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Read once from DownloadUtils.downloadManager when the view model is constructed.
     */
    private var repository = DownloadUtils.downloadManager
    private var isSuccess: MutableLiveData<Boolean> = MutableLiveData()

}
