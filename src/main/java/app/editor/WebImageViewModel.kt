package app.editor

import androidx.lifecycle.ViewModel

/** Keeps the web image screen's download, so that Back can cancel it. */
class WebImageViewModel : ViewModel() {
    var task: ImageUrlTask? = null
}
