/*
 * Two binding adapters that attach listeners from layout attributes: `app:onSearchPressed` makes a
 * text field send its text to the view model on the keyboard's search action, and
 * `app:clearSearch` makes an image view call the `SearchClearer` when tapped.
 */
package ai.prinolix.gsearch.presentation.list.binding

import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel
import ai.prinolix.gsearch.presentation.viewmodel.SearchClearer
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputEditText

/**
 * The keyboard's search action sends the typed text as the new query.
 */
@BindingAdapter("app:onSearchPressed")
fun onSearchPressed(etSearch: TextInputEditText, viewModel: GsearchViewModel) {
    etSearch.setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.onSearchQueryUpdated(view.text.toString())
            // True consumes the search action. Any other action returns false, so the field's
            // default handling still runs.
            true
        } else false
    }
}

@BindingAdapter("app:clearSearch")
fun clearSearch(ivCross: ImageView, searchClearer: SearchClearer) {
    ivCross.setOnClickListener { searchClearer.clearSearch() }
}
