package app.editor

import com.mirator.ui.processing.ModelProcessingViewModel

/** Told when the filter thumbnails are made: the processing work of [vm] is over. */
class AppliedFilter(private val vm: ModelProcessingViewModel) {
    fun onFiltersLoaded() {
        vm.loading.postValue(false)
    }
}
