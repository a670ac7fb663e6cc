package com.mirator.photoeditorone.editor.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prinolix.downloadlib.main.c as Downloader
import com.mirator.AiBlurEditor.databinding.FragmentFilterBinding
import com.mirator.photoeditorone.editor.models.EffectElement
import com.mirator.photoeditorone.editor.models.FilterList.FilterElements
import com.mirator.photoeditorone.editor.models.OverlayList.OverlayElement
import com.mirator.photoeditorone.editor.ui.adapters.EffectAdapter
import com.mirator.photoeditorone.editor.ui.utils.a as FilterIntensity
import com.mirator.photoeditorone.editor.ui.view.f0 as MoveGestureDetector
import com.mirator.photoeditorone.editor.ui.view.i as ImageRenderer
import com.mirator.photoeditorone.editor.ui.view.i0 as OverlayItem
import com.mirator.photoeditorone.editor.ui.view.j as FilterItem
import com.mirator.photoeditorone.editor.ui.view.j0 as RotateGestureDetector
import com.mirator.photoeditorone.editor.ui.view.t as MultiplyBlendFilter
import com.mirator.photoeditorone.editor.ui.view.w as NormalBlendFilter
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel
import com.mirator.repositories.bitmaprepo.b as BitmapRepository
import com.mirator.ui.purchase.PurchaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.idik.lib.cipher.so.CipherClient
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

class FilterOrOverlayFragment : Fragment() {
    /**
     * Both start at -1, meaning nothing is selected yet. notifyItemChanged only clears a previous
     * selection once these hold real positions.
     */
    private var prevParentPos = -1
    private var prevChildPos = -1
    var binding: FragmentFilterBinding? = null
    private lateinit var overLayItems: List<OverlayElement>
    lateinit var filterItems: List<FilterElements>
    private lateinit var filtersAdapter: EffectAdapter<FilterElements.CItem>
    private lateinit var overlayAdapter: EffectAdapter<OverlayElement.CItem>
    private val viewModel by activityViewModels<EditorViewModel>()
    private var isFilter = true
    private var mUiType: String? = null
    var renderer: ImageRenderer? = null
    var filterItem: FilterItem? = null
    var overlayItem: OverlayItem? = null

    companion object

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentFilterBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments() throws when no bundle was passed. A missing "data" entry becomes the
        // text "null" here, which selects overlay mode.
        mUiType = requireArguments().getString("data").toString()
        // Only "Filters", in any case, turns on filter mode. Every other value shows overlays.
        isFilter = mUiType.equals("Filters", ignoreCase = true)
        binding?.apply {
            compareEditedPic()
            filterOverlayRecyclerView.isVisible = true
            intensitySlider.apply {
                // Locale.US keeps the label digits ASCII on every device. "%.0f" rounds, so 69.6
                // shows as "70".
                setLabelFormatter { "%.0f".format(Locale.US, it) } // Print as Integer
                addOnChangeListener { _, value, fromUser ->
                    if (fromUser) {
                        if (isFilter) {
                            // The rounded value is stored on the picked child, so
                            // loadFilterImageOnClick can put the slider back to it when that
                            // filter is picked again.
                            filterItems[prevParentPos].cItems[prevChildPos].iIntensity =
                                value.roundToInt()
                            val filter = filterItem!!.c
                            val intensity = FilterIntensity.k.b(value.roundToInt())
                            // Apply the new intensity to the filter
                            if (filter.i == 1) {
                                val adjustable = filter.j
                                adjustable.q = intensity
                                adjustable.k(adjustable.r, intensity)
                            }
                            renderer!!.m.requestRender()
                        } else {
                            overLayItems[prevParentPos].cItems[prevChildPos].iIntensity = value.roundToInt()
                            overlayItem!!.c.h(value.roundToInt())
                            renderer!!.m.requestRender()
                        }
                    }
                }
            }
            renderer = ImageRenderer(glView).apply {
                b(Runnable {
                    if (BitmapRepository.b == null) {
                        BitmapRepository.b = BitmapRepository()
                    }
                    // The repository singleton is created if absent, so reading b here never meets
                    // a null holder. A null a or editedBitmap still reaches d as null.
                    d(BitmapRepository.b?.a?.editedBitmap)
                })
                m.requestRender()
            }
            filterOverlayRecyclerView.let {
                it.isNestedScrollingEnabled = false
                it.setHasFixedSize(true)
                // With no item animator, the notifyItemChanged calls in notifyItemChanged() redraw
                // rows without change animations.
                it.itemAnimator = null
                it.setItemViewCacheSize(10)
            }
            if (isFilter)
                filterItem =
                    FilterItem(1, "BR1.webp").apply {
                        // The starting filter item gets intensity 0 through the same q/k path the
                        // slider uses.
                        val intensity = FilterIntensity.k.b(0)
                        if (c.i == 1) {
                            val adjustable = c.j
                            adjustable.q = intensity
                            adjustable.k(adjustable.r, intensity)
                        }
                    }
            else overlayItem = OverlayItem("data/transparent_image.png", 500, NormalBlendFilter())
            initListeners()
            cancelImageView.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }
            applyImageView.setOnClickListener {
                // The apply button is hidden before the work starts, so a second tap cannot launch
                // another render. The progress view shows in its place.
                applyImageView.isInvisible = true
                applyProgressView.isVisible = true
                lifecycleScope.launchWhenResumed {
                    runWithCoroutine()
                }
            }
        }
        when {
            isFilter -> getFilterElementsFromAsset()
            else -> getOverLayElementsFromAsset()
        }

    }

    private fun getFilterElementsFromAsset() {
        filterItems = viewModel.getFilterElementsFromAsset(requireContext())
        filtersAdapter = EffectAdapter(filterItems, { resultItemPos, childPos ->
            val selectedItem = filterItems[resultItemPos]
            val filterImageName = selectedItem.cFolder
            val selectedFilter = selectedItem.cItems[childPos]
            val finalSelectedFilterImage = selectedFilter.iLink
            // Without permission the tap does nothing.
            if (Downloader.checkPermission(requireActivity())) {
                val fileDir = requireActivity().getExternalFilesDir(null)!!.absolutePath
                val filterDir = "$fileDir${File.separator}Filters"
                val filterFilePath =
                    "$filterDir${File.separator}$filterImageName${File.separator}$finalSelectedFilterImage"
                val fileExists =
                    File(filterDir).exists() && File(filterFilePath).exists()

                if (fileExists) {
                    loadFilterImageOnClick(
                        resultItemPos,
                        childPos,
                        filterFilePath
                    )
                } else {
                    // Fetch the filter pack first, then load the picked filter from it
                    Downloader.downBatchFile(
                        requireActivity(),
                        {
                            // After the download this loads the same path that was computed before
                            // the download started.
                            loadFilterImageOnClick(
                                resultItemPos,
                                childPos,
                                filterFilePath
                            )
                        },
                        fileDir,
                        "filters.zip",
                        CipherClient.filterZipPath()
                    )
                }
            }
        }, { _, _ ->
            val intent = Intent(requireActivity(), PurchaseActivity::class.java)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        })
        binding?.filterOverlayRecyclerView?.adapter = filtersAdapter
    }

    fun loadFilterImageOnClick(
        parent: Int,
        child: Int,
        urlToBe: String
    ) {
        filterItem =
            FilterItem(
                1,
                urlToBe
            )
        // Setting the value from code reports fromUser = false, so the slider listener does not
        // write it back or re-render.
        binding?.intensitySlider?.value = filterItems[parent].cItems[child].iIntensity.toFloat()
        initLayers()
        binding?.intensitySlider?.isVisible = true
        filterItems[parent].isSelected = true
        filterItems[parent].cItems[child].isSelected = true
        notifyItemChanged(filtersAdapter, filterItems, parent, child)
    }

    private fun getOverLayElementsFromAsset() {
        overLayItems = viewModel.getOverLayElementsFromAsset(requireContext()).toList()
        overlayAdapter = EffectAdapter(overLayItems, { pos, subPos ->
            val selectedSubItem = overLayItems[pos].cItems[subPos]
            // Overlays always restart at 70, matching h(70) in OverlayTarget. The stored
            // iIntensity is not read back here.
            binding?.intensitySlider?.value = 70f
            Glide.with(requireActivity()).asBitmap()
                .load(overLayItems[pos].getAbsoluteUrl(selectedSubItem))
                .into(
                    OverlayTarget(
                        selectedSubItem.iBlendMode
                    )
                )
            notifyItemChanged(overlayAdapter, overLayItems, pos, subPos)
        }, { _, _ ->
            val intent = Intent(requireActivity(), PurchaseActivity::class.java)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        })
        binding?.filterOverlayRecyclerView?.adapter = overlayAdapter
    }

    inner class OverlayTarget(
        private val blendMode: String
    ) : CustomTarget<Bitmap>() {
        private val overlaySize = 500

        /**
         * Nothing is released on clear. The bitmap stays referenced by overlayItem.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            // Any blend mode other than "multiply" uses normal blending.
            overlayItem = when (blendMode) {
                "normal" ->
                    OverlayItem(
                        resource,
                        overlaySize,
                        NormalBlendFilter()
                    )
                "multiply" ->
                    OverlayItem(
                        resource,
                        overlaySize,
                        MultiplyBlendFilter()
                    )
                else ->
                    OverlayItem(
                        resource,
                        overlaySize,
                        NormalBlendFilter()
                    )
            }
            // Default slider value for overlays.
            overlayItem?.c?.h(70)
            // Skipped when the fragment is no longer attached to an activity.
            activity?.runOnUiThread {
                initLayers()
            }
            binding?.intensitySlider?.isVisible = true
        }
    }

    private fun notifyItemChanged(
        thisNotify: EffectAdapter<*>,
        items: List<EffectElement<*>>,
        resultItemPos: Int,
        childPos: Int
    ) {
        items[resultItemPos].isElementSelected = true
        (items[resultItemPos].elementItems[childPos]).isItemSelected = true
        thisNotify.notifyItemChanged(resultItemPos, childPos)
        // Runs only when an earlier selection exists and differs from this one. Tapping the same
        // child again leaves its marks set.
        if ((childPos != prevChildPos || resultItemPos != prevParentPos) && prevChildPos != -1) {
            items[prevParentPos].elementItems[prevChildPos].isItemSelected =
                false
            // The parent stays marked when the new child is under the same parent.
            if (resultItemPos != prevParentPos) {
                items[prevParentPos].isElementSelected =
                    false
            }
            thisNotify.notifyItemChanged(
                prevParentPos,
                prevChildPos
            )
        }
        // These positions are also the indexes the slider listener writes intensity to.
        prevParentPos = resultItemPos
        prevChildPos = childPos
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        val mScaleDetector =
            ScaleGestureDetector(
                requireContext(),
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        overlayItem?.let {
                            // scaleFactor is the change since the last event, so it multiplies the
                            // current scale. For example, 3.5 × 1.2 = 4.2, which is then held at
                            // 4.
                            it.e = detector.scaleFactor * it.e
                            it.a()
                            // Keep the overlay scale between 0.1 and 4
                            it.e = kotlin.math.max(0.1f, kotlin.math.min(it.e, 4.0f))
                            it.a()
                            renderer!!.m.requestRender()
                        }
                        return true
                    }
                }
            )
        val mRotateDetector = RotateGestureDetector(
            requireContext(),
            object : RotateGestureDetector.b() {
                override fun b(detector: RotateGestureDetector): Boolean {
                    overlayItem?.let {
                        // The angle is subtracted from d, so d turns the opposite way to the
                        // reported rotation.
                        it.d -= detector.f()
                        it.a()
                        renderer!!.m.requestRender()
                    }
                    return true
                }
            })
        val mMoveDetector = MoveGestureDetector(
            requireContext(),
            object : MoveGestureDetector.b() {
                override fun a(detector: MoveGestureDetector): Boolean {
                    binding?.let {
                        val focusDelta = detector.g
                        overlayItem?.let { om ->
                            om.a =
                                om.a + focusDelta.x / it.glView.width * 2f / om.e
                            om.a()
                            // The y shift is subtracted, so dragging down lowers b.
                            om.b = om.b - focusDelta.y / it.glView.height * 2f / om.e
                            om.a()
                        }
                        renderer!!.m.requestRender()
                    }
                    return true
                }
            })
        binding?.let {
            it.glView.setOnTouchListener { _, event ->
                mScaleDetector.onTouchEvent(event)
                mRotateDetector.c(event)
                mMoveDetector.c(event)
                true
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun compareEditedPic() {
        if (BitmapRepository.b == null) {
            BitmapRepository.b = BitmapRepository()
        }
        val editedBitmap = BitmapRepository.b?.a?.editedBitmap
        binding?.apply {
            Glide.with(requireActivity()).load(editedBitmap).into(defaultImageView)
            // Show the unfiltered picture while the compare button is held
            compareClick.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN)
                    defaultImageView.isVisible = true
                else if (event.action == MotionEvent.ACTION_UP)
                    defaultImageView.isVisible = false
                true

            }
        }
    }


    private fun initLayers() {
        if (isFilter) {
            // filterItem and overlayItem are read when the runnable runs, not when it is queued.
            // f() runs before the current item's c is added.
            renderer!!.b(Runnable {
                renderer!!.f()
                renderer!!.a(filterItem!!.c)
            })
        } else {
            renderer!!.b(Runnable {
                renderer!!.f()
                renderer!!.a(overlayItem!!.c)
            })
        }
        renderer!!.m.requestRender()
    }

    suspend fun runWithCoroutine() {
        // The full-size render runs on Dispatchers.Default, off the main thread.
        withContext(Dispatchers.Default) {
            val imageRenderer = renderer!!
            if (BitmapRepository.b == null) {
                BitmapRepository.b = BitmapRepository()
            }
            val editedBitmap = BitmapRepository.b?.a?.editedBitmap?.let {
                if (BitmapRepository.b == null) {
                    BitmapRepository.b = BitmapRepository()
                }
                // copy(..., true) gives a mutable bitmap, so g gets a new object rather than the
                // repository's own bitmap.
                it.copy(BitmapRepository.b?.a?.editedBitmap?.config, true)
            }
            // When g returns null nothing below runs. The progress view stays up and the fragment
            // stays open.
            imageRenderer.g(editedBitmap)?.let { result ->
                viewModel.setBitmap(result)
                // The button and progress swap back only once the lifecycle is at least STARTED.
                lifecycleScope.launchWhenStarted {
                    binding?.let {
                        it.applyImageView.isVisible = true
                        it.applyProgressView.isInvisible = true
                    }
                }
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }
}
