package com.mirator.ui.google

import ai.prinolix.gallery.utils.Resource
import ai.prinolix.gsearch.Config
import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.data.remote.GsearchApiClient
import ai.prinolix.gsearch.data.remote.RemoteDataSourceImpl
import ai.prinolix.gsearch.data.repository.GsearchRepository
import ai.prinolix.gsearch.data.repository.GsearchRepositoryImpl
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SearchView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.editor.ImageGridObserver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirator.AiBlurEditor.databinding.ActivityGoogleBinding
import com.mirator.models.web.GoogleResultModel
import com.mirator.ui.google.adapter.GooglePopularSearchAdapter
import com.mirator.ui.purchase.PurchaseActivity
import kotlinx.coroutines.launch
import retrofit2.Retrofit

/**
 * Searches web images for a background: categories and popular searches to pick from, or a typed
 * query; the results grid opens the picked image in WebImageActivity.
 */
class GoogleActivity : AppCompatActivity() {

    lateinit var binding: ActivityGoogleBinding
    private lateinit var viewModel: GoogleImagesViewModel

    /** The in-house gsearch module's web image search. */
    private val searchRepository: GsearchRepository by lazy {
        GsearchRepositoryImpl(
            RemoteDataSourceImpl(
                Retrofit.Builder().baseUrl(Config.baseUrl).build().create(GsearchApiClient::class.java)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoogleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[GoogleImagesViewModel::class.java]

        // Mode 0 lists the categories with their pictures, mode 1 the popular searches as text.
        showCategories(0)
        binding.tvCategories.setOnClickListener { showCategories(0) }
        binding.tvPopular.setOnClickListener { showCategories(1) }
        binding.tvClose.setOnClickListener { finish() }
        binding.etSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                executeSearch(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean = false
        })
        binding.searchActionFull.setOnClickListener { executeSearch(binding.etSearch.query.toString()) }

        GoogleImagesViewModel.getGoogleFetchedImages().observe(this, ImageGridObserver(this))
        viewModel.loadAd(this, binding.editAdmobAdView.bannerNativeAdView, binding)
    }

    private fun showCategories(mode: Int) {
        binding.popularSearchRecyler.layoutManager = GridLayoutManager(this, 3)
        binding.popularSearchRecyler.adapter =
            GooglePopularSearchAdapter(this, viewModel.getCategoryNames(mode), viewModel.getCategoryImages(), mode)
    }

    /** Runs a web image search for [query]; the results reach the grid through ImageGridObserver. */
    fun executeSearch(query: String) {
        GoogleImagesViewModel.googleFetchMutex = false
        binding.progressLoader.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                searchRepository.searchPhotos(query, Config.settings.filterFaces).collect { resource ->
                    when (resource) {
                        is Resource.Valid -> GoogleImagesViewModel.setGoogleFetchedImages(
                            ArrayList(resource.data.map { image -> toResultModel(image) })
                        )
                        is Resource.Invalid -> showSearchFailure(resource.message)
                        is Resource.Loading -> {}
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                showSearchFailure(e.message)
            }
        }
    }

    private fun showSearchFailure(message: String?) {
        binding.progressLoader.visibility = View.INVISIBLE
        GoogleImagesViewModel.googleFetchMutex = true
        Toast.makeText(this, "Images could not be found: $message", Toast.LENGTH_SHORT).show()
    }

    private fun toResultModel(image: GoogleImage): GoogleResultModel = GoogleResultModel().apply {
        thumbnailUrl = image.imageUrl
        imageUrl = image.imageUrl
        oImageUrl = image.originalImageUrl
        width = image.width
        height = image.height
    }

    /** Called before the grid shows new results: searching is allowed again. */
    fun refreshGrid() {
        GoogleImagesViewModel.googleFetchMutex = true
        binding.tvResultsFromWeb.visibility = View.VISIBLE
    }

    fun startPurchaseActivity() {
        startActivity(Intent(this, PurchaseActivity::class.java))
    }
}
