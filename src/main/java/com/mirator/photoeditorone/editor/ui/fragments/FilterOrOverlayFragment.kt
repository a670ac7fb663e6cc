/*
 * Previews either a filter or an overlay on the session's edited picture through a GL renderer,
 * and on apply stores the processed bitmap in the shared EditorViewModel. The "data" argument
 * picks the mode once, and that choice decides which list, adapter and current item the other
 * methods use. A tap in the list builds a new filter item, or an overlay item through Glide and
 * OverlayTarget, and initLayers queues it onto the renderer. The slider, the touch gestures and
 * the selection tracking in prevParentPos and prevChildPos all act on whichever item is current.
 * runWithCoroutine processes a copy of the edited bitmap off the main thread and closes the screen
 * only when a result comes back.
 */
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
import com.prinolix.downloadlib.main.DownloadManager
import com.mirator.AiBlurEditor.databinding.FragmentFilterBinding
import com.mirator.photoeditorone.editor.models.EffectElement
import com.mirator.photoeditorone.editor.models.FilterList.FilterElements
import com.mirator.photoeditorone.editor.models.OverlayList.OverlayElement
import com.mirator.photoeditorone.editor.ui.adapters.EffectAdapter
import app.editor.AcvFilterRenderer as FilterItem
import app.editor.AppConfig
import app.editor.GLRenderer as ImageRenderer
import com.mirator.photoeditorone.editor.ui.view.LayerItem as OverlayItem
import com.mirator.photoeditorone.editor.ui.view.LayerSettings
import com.mirator.photoeditorone.editor.ui.view.MoveGestureDetector
import com.mirator.photoeditorone.editor.ui.view.RotateGestureDetector
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel
import app.editor.BlurSessionHolder as BitmapRepository
import com.mirator.ui.purchase.PurchaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.idik.lib.cipher.so.CipherClient
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

class FilterOrOverlayFragment : Fragment() {
    /**
     * Group index of the last pick. It stays -1 until the first pick, and notifyItemChanged uses
     * that to skip clearing an earlier selection. The slider listener also indexes with both
     * fields, so it expects a pick to have been made before the user moves the slider.
     */
    private var prevParentPos = -1
    private var prevChildPos = -1
    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks that can arrive after the view
     * is gone, such as Glide targets and the apply coroutine, reach it only through ?. calls.
     */
    var binding: FragmentFilterBinding? = null
    private lateinit var overLayItems: List<OverlayElement>
    lateinit var filterItems: List<FilterElements>
    private lateinit var filtersAdapter: EffectAdapter<FilterElements.CItem>
    private lateinit var overlayAdapter: EffectAdapter<OverlayElement.CItem>
    private val viewModel by activityViewModels<EditorViewModel>()
    /**
     * True only when the "data" argument equals "Filters", ignoring case. Any other value,
     * including a missing one, selects overlay mode.
     */
    private var isFilter = true
    private var mUiType: String? = null
    var renderer: ImageRenderer? = null
    /**
     * Replaced on every pick. initLayers reads the current value only when its queued runnable
     * runs.
     */
    var filterItem: FilterItem? = null
    var overlayItem: OverlayItem? = null

    companion object {}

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
        // requireArguments throws when the fragment has no arguments. A missing "data" string
        // becomes the text "null" through toString, so mUiType is never null here.
        mUiType = requireArguments().getString("data").toString()
        isFilter = mUiType.equals("Filters", ignoreCase = true)
        binding?.apply {
            compareEditedPic()
            filterOverlayRecyclerView.isVisible = true
            intensitySlider.apply {
                setLabelFormatter { "%.0f".format(Locale.US, it) } // Print as Integer
                addOnChangeListener { _, value, fromUser ->
                    if (fromUser) {
                        if (isFilter) {
                            // Stores the rounded value on the selected child, so picking the same
                            // filter again restores the slider from iIntensity in
                            // loadFilterImageOnClick.
                            filterItems[prevParentPos].cItems[prevChildPos].iIntensity =
                                value.roundToInt()
                            val filter = filterItem!!
                            // Converts the 0–100 slider value into the 0–1 range that setIntensity
                            // receives.
                            val intensity = AppConfig.mapRange(value.roundToInt().toFloat(), 0f, 100f, 0f, 1f)
                            // Apply the new intensity to the filter
                            if (filter.filterType == 1) {
                                val adjustable = filter.filter
                                adjustable.setIntensity(intensity)
                            }
                            renderer!!.textureView.requestRender()
                        } else {
                            // For overlays the rounded 0–100 slider value goes to setOpacity
                            // directly, with no rescaling.
                            overLayItems[prevParentPos].cItems[prevChildPos].iIntensity = value.roundToInt()
                            overlayItem!!.settings.setOpacity(value.roundToInt())
                            renderer!!.textureView.requestRender()
                        }
                    }
                }
            }
            // The renderer wraps glView. setBitmap is queued with queueEvent rather than called
            // directly, and requestRender follows so that a frame gets drawn.
            renderer = ImageRenderer(glView).apply {
                queueEvent(Runnable {
                    if (BitmapRepository.instance == null) {
                        BitmapRepository.instance = BitmapRepository()
                    }
                    // The session holder is created if absent, so reading instance here never meets
                    // a null holder. A null editedBitmap still reaches setBitmap as null.
                    setBitmap(BitmapRepository.instance?.bitmapsModel?.editedBitmap)
                })
                textureView.requestRender()
            }
            filterOverlayRecyclerView.let {
                it.isNestedScrollingEnabled = false
                it.setHasFixedSize(true)
                it.itemAnimator = null
                it.setItemViewCacheSize(10)
            }
            // This starting filter has its intensity set from 0, but it is not added to the
            // renderer here, because initLayers runs only after a pick.
            if (isFilter)
                filterItem =
                    FilterItem(1, "BR1.webp").apply {
                        val intensity = AppConfig.mapRange(0f, 0f, 100f, 0f, 1f)
                        if (filterType == 1) {
                            val adjustable = filter
                            adjustable.setIntensity(intensity)
                        }
                    }
            else overlayItem = OverlayItem("data/transparent_image.png", 500, LayerSettings())
            // Gesture handling is attached in both modes. In filter mode overlayItem stays null,
            // so scaling and rotating do nothing.
            initListeners()
            cancelImageView.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }
            applyImageView.setOnClickListener {
                // The apply button stays hidden and the progress view stays shown until
                // runWithCoroutine swaps them back. launchWhenResumed suspends the block while the
                // fragment is not resumed.
                applyImageView.isInvisible = true
                applyProgressView.isVisible = true
                lifecycleScope.launchWhenResumed {
                    runWithCoroutine()
                }
            }
        }
        when {
            // Filling the list after the binding setup lets the adapter attach to the recycler
            // view that was just configured.
            isFilter -> getFilterElementsFromAsset()
            else -> getOverLayElementsFromAsset()
        }

    }

    private fun getFilterElementsFromAsset() {
        filterItems = viewModel.getFilterElementsFromAsset(requireContext())
        // The first callback handles a tap on a filter. The second callback opens
        // PurchaseActivity.
        filtersAdapter = EffectAdapter(filterItems, { resultItemPos, childPos ->
            val selectedItem = filterItems[resultItemPos]
            val filterImageName = selectedItem.cFolder
            val selectedFilter = selectedItem.cItems[childPos]
            val finalSelectedFilterImage = selectedFilter.iLink
            // When checkPermission returns false, the tap does nothing at all.
            if (DownloadManager.checkPermission(requireActivity())) {
                val fileDir = requireActivity().getExternalFilesDir(null)!!.absolutePath
                val filterDir = "$fileDir${File.separator}Filters"
                // The path has the form <external files dir>/Filters/<cFolder>/<iLink>. Both the
                // Filters folder and the file itself must exist before the filter loads without a
                // download.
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
                    DownloadManager.downBatchFile(
                        requireActivity(),
                        {
                            // The download callback loads the same filterFilePath that was built
                            // before the download started.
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

    /**
     * Builds a fresh filter item from a local file path, restores the slider from the item's
     * stored intensity, queues the filter and updates the list selection. The slider value is set
     * in code, so its listener sees fromUser as false and does not apply that intensity to the new
     * item.
     */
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
        binding?.intensitySlider?.value = filterItems[parent].cItems[child].iIntensity.toFloat()
        initLayers()
        binding?.intensitySlider?.isVisible = true
        filterItems[parent].isSelected = true
        filterItems[parent].cItems[child].isSelected = true
        notifyItemChanged(filtersAdapter, filterItems, parent, child)
    }

    private fun getOverLayElementsFromAsset() {
        // toList keeps its own list, which later taps index by position.
        overLayItems = viewModel.getOverLayElementsFromAsset(requireContext()).toList()
        overlayAdapter = EffectAdapter(overLayItems, { pos, subPos ->
            val selectedSubItem = overLayItems[pos].cItems[subPos]
            // Overlays always restart at 70, matching setOpacity(70) in OverlayTarget. The stored
            // iIntensity is not read back here.
            binding?.intensitySlider?.value = 70f
            // Glide loads the bitmap asynchronously, so the overlay appears only when
            // OverlayTarget.onResourceReady runs.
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

    /**
     * Receives an overlay bitmap from Glide and turns it into the current overlay item at a fixed
     * size of 500. Only "multiply" gets non-default layer settings, while "normal" and any unknown
     * mode use the default. onLoadCleared does nothing, so the item keeps its reference to the
     * bitmap. initLayers is posted to the UI thread, and afterwards the slider is shown.
     */
    inner class OverlayTarget(
        private val blendMode: String
    ) : CustomTarget<Bitmap>() {
        private val overlaySize = 500

        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            overlayItem = when (blendMode) {
                "normal" ->
                    OverlayItem(
                        resource,
                        overlaySize,
                        LayerSettings()
                    )
                "multiply" ->
                    OverlayItem(
                        resource,
                        overlaySize,
                        LayerSettings(LayerSettings.MULTIPLY)
                    )
                else ->
                    OverlayItem(
                        resource,
                        overlaySize,
                        LayerSettings()
                    )
            }
            // Default slider value for overlays.
            overlayItem?.settings?.setOpacity(70)
            activity?.runOnUiThread {
                initLayers()
            }
            binding?.intensitySlider?.isVisible = true
        }
    }

    /**
     * Marks the new pick as selected and clears the previous one. For example, with a previous
     * pick of (2,1), choosing (2,3) clears child 1 but leaves group 2 selected. Choosing (4,0)
     * instead also clears group 2. Picking the same pair again clears nothing, and the first pick
     * skips clearing because prevChildPos is still -1. Both positions are then saved for the next
     * call.
     */
    private fun notifyItemChanged(
        thisNotify: EffectAdapter<*>,
        items: List<EffectElement<*>>,
        resultItemPos: Int,
        childPos: Int
    ) {
        items[resultItemPos].isElementSelected = true
        (items[resultItemPos].elementItems[childPos]).isItemSelected = true
        thisNotify.notifyItemChanged(resultItemPos, childPos)
        if ((childPos != prevChildPos || resultItemPos != prevParentPos) && prevChildPos != -1) {
            items[prevParentPos].elementItems[prevChildPos].isItemSelected =
                false
            if (resultItemPos != prevParentPos) {
                items[prevParentPos].isElementSelected =
                    false
            }
            thisNotify.notifyItemChanged(
                prevParentPos,
                prevChildPos
            )
        }
        prevParentPos = resultItemPos
        prevChildPos = childPos
    }

    /**
     * Sends each touch on glView to the scale, rotate and move detectors in turn. Each handler
     * changes the current overlay item, calls update and requests a render.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        val mScaleDetector =
            ScaleGestureDetector(
                requireContext(),
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        overlayItem?.let {
                            // Scaling multiplies the current scale, and the result is clamped
                            // after update. For example, a scale of 3.5 times a factor of 1.5
                            // gives 5.25, which is then clamped to 4.
                            it.scale = detector.scaleFactor * it.scale
                            it.update()
                            // Keep the overlay scale between 0.1 and 4
                            it.scale = kotlin.math.max(0.1f, kotlin.math.min(it.scale, 4.0f))
                            // update is called again so that the clamped scale, not the unclamped
                            // one, is what remains applied.
                            it.update()
                            renderer!!.textureView.requestRender()
                        }
                        return true
                    }
                }
            )
        val mRotateDetector = RotateGestureDetector(
            requireContext(),
            object : RotateGestureDetector.OnRotateGestureListener {
                override fun onRotate(detector: RotateGestureDetector): Boolean {
                    overlayItem?.let {
                        // The angle is subtracted from rotation, so it turns the opposite way to
                        // the reported rotation.
                        it.rotation -= detector.rotationDegreesDelta()
                        it.update()
                        renderer!!.textureView.requestRender()
                    }
                    return true
                }
            })
        val mMoveDetector = MoveGestureDetector(
            requireContext(),
            object : MoveGestureDetector.OnMoveGestureListener {
                override fun onMove(detector: MoveGestureDetector): Boolean {
                    binding?.let {
                        // Pixel deltas are divided by the view size, doubled and divided by scale.
                        // On a 1080-pixel-wide view at scale 1, a 540-pixel drag adds 1.0 to
                        // offsetX. At scale 2 the same drag adds 0.5.
                        val focusDelta = detector.focusDelta
                        overlayItem?.let { om ->
                            om.offsetX =
                                om.offsetX + focusDelta.x / it.glView.width * 2f / om.scale
                            om.update()
                            // The y shift is subtracted, so dragging down lowers offsetY.
                            om.offsetY = om.offsetY - focusDelta.y / it.glView.height * 2f / om.scale
                            om.update()
                        }
                        // A render is requested even in filter mode, where there is no overlay to
                        // move.
                        renderer!!.textureView.requestRender()
                    }
                    return true
                }
            })
        binding?.let {
            // Every event goes to all three detectors, so a two-finger gesture can scale, rotate
            // and move together. Returning true consumes the event.
            it.glView.setOnTouchListener { _, event ->
                mScaleDetector.onTouchEvent(event)
                mRotateDetector.onTouchEvent(event)
                mMoveDetector.onTouchEvent(event)
                true
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun compareEditedPic() {
        if (BitmapRepository.instance == null) {
            BitmapRepository.instance = BitmapRepository()
        }
        val editedBitmap = BitmapRepository.instance?.bitmapsModel?.editedBitmap
        binding?.apply {
            Glide.with(requireActivity()).load(editedBitmap).into(defaultImageView)
            // Show the unfiltered picture while the compare button is held
            compareClick.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN)
                    defaultImageView.isVisible = true
                else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)
                    defaultImageView.isVisible = false
                true

            }
        }
    }


    private fun initLayers() {
        if (isFilter) {
            // filterItem and overlayItem are read when the runnable runs, not when it is queued.
            // releaseFilters() runs before the current item's renderer is added.
            renderer!!.queueEvent(Runnable {
                renderer!!.releaseFilters()
                renderer!!.addFilter(filterItem!!)
            })
        } else {
            renderer!!.queueEvent(Runnable {
                renderer!!.releaseFilters()
                renderer!!.addFilter(overlayItem!!.settings)
            })
        }
        // The render is requested right after queueing, without waiting for the runnable to
        // finish.
        renderer!!.textureView.requestRender()
    }

    /**
     * Runs from the apply button. It copies the session's edited bitmap and processes that copy
     * with the renderer on Dispatchers.Default.
     */
    suspend fun runWithCoroutine() {
        val result = withContext(Dispatchers.Default) {
            val imageRenderer = renderer!!
            if (BitmapRepository.instance == null) {
                BitmapRepository.instance = BitmapRepository()
            }
            val editedBitmap = BitmapRepository.instance?.bitmapsModel?.editedBitmap?.let {
                if (BitmapRepository.instance == null) {
                    BitmapRepository.instance = BitmapRepository()
                }
                // copy(..., true) gives a mutable bitmap, so processBitmap gets a new object rather than the
                // repository's own bitmap.
                it.copy(BitmapRepository.instance?.bitmapsModel?.editedBitmap?.config, true)
            }
            // When there is no edited bitmap, processBitmap receives null.
            imageRenderer.processBitmap(editedBitmap)
        }
        // Back on the caller's thread. The button and progress swap back whether or not a result
        // came, and the fragment closes only when processBitmap returned a bitmap.
        binding?.let {
            it.applyImageView.isVisible = true
            it.applyProgressView.isInvisible = true
        }
        result?.let {
            // The result goes to the activity-scoped view model, where it outlives this fragment
            // once the back stack is popped.
            viewModel.bitmap = it
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
