/*
 * Builds GsearchViewModel instances with the given repository and rejects any other requested
 * class.
 */
package ai.prinolix.gsearch.presentation.viewmodel

import ai.prinolix.gsearch.data.repository.GsearchRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UnsplashViewModelFactory(private val repository: GsearchRepository) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(GsearchViewModel::class.java))
            GsearchViewModel(repository) as T
        else
            throw IllegalArgumentException("Unknown model class $modelClass")
}
