/*
 * Shows the search screen and connects its view to a view model that is scoped to the activity.
 * onCreate decodes the argument bundle into the shared Config.settings before onCreateView runs,
 * because setupBinding reads that value. onCreateView inflates the data-binding layout and passes
 * it the view model and the settings. onViewCreated then registers the observers. Image-list
 * states show or hide a retry snackbar, and one-shot events open a preview sheet or show short
 * messages.
 */
package ai.prinolix.gsearch.presentation.list

import ai.prinolix.gsearch.Config
import ai.prinolix.gsearch.Injector
import ai.prinolix.gsearch.R
import ai.prinolix.gsearch.databinding.GsearchFragmentGsearchBinding
import ai.prinolix.gsearch.factories.GsearchSettings
import ai.prinolix.gsearch.presentation.preview.PreviewBottomSheet
import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel
import ai.prinolix.gsearch.utils.AfterTextChangeListener
import ai.prinolix.gallery.utils.EventObserver
import ai.prinolix.gallery.utils.Resource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar

class GsearchFragment : Fragment() {

    private lateinit var binding: GsearchFragmentGsearchBinding
    /**
     * The view model belongs to the activity, so it outlives this fragment's view and is shared
     * with other fragments of that activity.
     */
    private val viewModel by activityViewModels<GsearchViewModel> {
        Injector.createPickerViewModelFactory(requireActivity().application)
    }
    /**
     * Keeps the current indefinite error snackbar so hideError can dismiss it; it is null until
     * the first error.
     */
    private var errorSnackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, Config.settings keeps whatever value it already held.
        arguments?.let { bundle ->
            Config.settings = GsearchSettings.fromBundle(bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GsearchFragmentGsearchBinding.inflate(
            layoutInflater,
            container,
            false
        )
        setupBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupBinding() {
        binding.viewModel = viewModel
        binding.settings = Config.settings
        // Lets the layout's LiveData bindings follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun setupUI() {
        setupSearch()
        setupPreviewBottomSheet()
        setupSearchError()
    }

    private fun setupSearch() {
        binding.etSearch.addTextChangedListener(
            AfterTextChangeListener {
                // The clear icon is visible only while the search text is non-empty.
                binding.ivCross.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        )
    }

    private fun setupPreviewBottomSheet() {
        viewModel.previewImage.observe(viewLifecycleOwner, EventObserver {
            // Each preview event builds and shows a new bottom sheet, passing it the root view's
            // current height.
            PreviewBottomSheet(
                requireContext(),
                viewLifecycleOwner,
                viewModel,
                it,
                binding.root.height
            ).show()
        })
    }

    private fun setupSearchError() {
        viewModel.imagesList.observe(viewLifecycleOwner) {
            if (it is Resource.Invalid) {
                showError(it.message)
            } else {
                // Any state other than Invalid, such as a successful result, removes the error
                // snackbar.
                hideError()
            }
        }
        viewModel.shortErrorMessage.observe(viewLifecycleOwner, EventObserver {
            Snackbar.make(
                binding.root,
                it,
                Snackbar.LENGTH_SHORT
            ).show()
        })
    }

    private fun showError(errorMsg: String) {
        errorSnackbar =
            Snackbar.make(binding.root, errorMsg, Snackbar.LENGTH_INDEFINITE)
                .apply {
                    setAction(
                        getString(R.string.gsearch_retry)
                    ) {
                        // The new search result comes back through imagesList, which hides the
                        // error once it is no longer Invalid.
                        viewModel.retrySearch()
                    }
                }.also {
                    it.show()
                }
    }

    private fun hideError() {
        // Does nothing if no error snackbar has been shown.
        errorSnackbar?.dismiss()
    }
}
