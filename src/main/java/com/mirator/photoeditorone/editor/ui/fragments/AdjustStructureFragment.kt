/*
 * A fragment for tuning either colour adjustments or structure effects on the session's edited
 * bitmap, with the mode picked by the "data" argument that newInstance stores. onViewCreated reads
 * that bitmap from BlurSessionHolder, creates a GLRenderer on the binding's glView and builds one
 * layer: a ColorFilter in adjustments mode or a BasicRenderer in structure mode. It also fills a
 * horizontal RecyclerView with the matching items. A tap on an item reaches onSelection, which
 * sets selectedFilter and moves the slider to that item's stored progress. User slider moves store
 * the new progress and call changeAdjustment, which writes the mapped value into the active layer
 * and asks for a redraw. The apply button runs runWithCoroutine, which renders a copy of the
 * bitmap off the main thread, puts the result in the shared EditorViewModel and pops the back
 * stack.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.slider.Slider
import com.mirator.AiBlurEditor.databinding.FragmentAdjustDetailBinding
import com.mirator.photoeditorone.editor.models.AdjustDetailModel
import com.mirator.photoeditorone.editor.models.EffectsAdjustmentFactory
import com.mirator.photoeditorone.editor.ui.adapters.AdjustDetailAdapter
import app.editor.BasicRenderer
import app.editor.BlurSessionHolder
import app.editor.ColorFilter
import app.editor.GLRenderer
import app.editor.PhotoEditFilter
import app.editor.StructureModels
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel
import com.mirator.ui.purchase.PurchaseActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both adapters report taps back through onSelection, so the selection state for either mode lives
 * in this one fragment.
 */
class AdjustStructureFragment : Fragment(), AdjustDetailAdapter.OnSelectionListener {
    /**
     * Set from the "data" argument and compared, ignoring case, with "Adjustments" and
     * "Structure".
     */
    private lateinit var mUiType: String
    // Binding
    lateinit var binding: FragmentAdjustDetailBinding

    // Global Variables
    lateinit var viewModel: EditorViewModel
    /**
     * Chooses the list, the layer and the half of changeAdjustment in use. It is true only when
     * the argument is "Adjustments".
     */
    var isAdjustments = false
    /**
     * Stays -1 until onSelection runs. It is used as a list index, so an item must be selected
     * before the slider reports a user value.
     */
    var selectedFilter = -1

    // Adjust & Structure
    val effectsList = EffectsAdjustmentFactory().effects.requireNoNulls()
    /**
     * onViewCreated creates this layer or structureLayer, depending on the mode.
     */
    private var adjustmentLayer: ColorFilter? = null
    private var structureLayer: BasicRenderer? = null
    /**
     * Assigned only in structure mode and read only when isAdjustments is false.
     */
    lateinit var structureList: ArrayList<AdjustDetailModel>

    var renderer: GLRenderer? = null
    /**
     * onDestroyView cancels this job, and with it any save launched in scopeForSaving. The Main
     * dispatcher makes launched work start on the main thread.
     */
    private var job = Job()
    private var scopeForSaving = CoroutineScope(job + Dispatchers.Main)

    /**
     * Formats the slider's value bubble with no decimals, using Locale.US so the output does not
     * depend on the device locale. For example, 42.7 is shown as "43".
     */
    object LabelFormatter : com.google.android.material.slider.LabelFormatter {
        override fun getFormattedValue(value: Float): String {
            return String.format(Locale.US, "%.0f", value)
        }
    }

    /**
     * Inside the renderer's queued block, releaseFilters runs first and then exactly the one layer for the current
     * mode is added. The layer for that mode must already be non-null, so this runs only after
     * onViewCreated has created it.
     */
    fun initLayers() {
        renderer!!.queueEvent {
            renderer!!.releaseFilters()
            if (isAdjustments) {
                renderer!!.addFilter(adjustmentLayer!!)
            } else {
                renderer!!.addFilter(structureLayer!!)
            }
        }
        // The redraw is requested after the block is queued, so the rebuilt filter chain shows on
        // the next frame.
        renderer!!.textureView.requestRender()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun compareEditedPic(binding: FragmentAdjustDetailBinding) {
        // The session bitmap goes into defaultImageView, which serves as a before view: it is
        // shown while the compare control is pressed and hidden again on release.
        val mEditedBitmap = BlurSessionHolder.instance?.bitmapsModel?.editedBitmap

        requireActivity().let { Glide.with(it).load(mEditedBitmap).into(binding.defaultImageView) }
        // Returning true consumes the gesture, so the later ACTION_UP reaches this listener.
        // ACTION_CANCEL also hides the overlay when the gesture is taken away.
        binding!!.compareClick.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding!!.defaultImageView.visibility = View.VISIBLE
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding!!.defaultImageView.visibility = View.GONE
                }
            }
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses attachToRoot false because the fragment manager attaches the returned root itself.
        binding = FragmentAdjustDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job.cancel()
    }

    /**
     * intensity is the slider value as an Int. In adjustments mode it goes through logicalRange
     * with the selected effect's range and into one sub-filter of adjustmentLayer. In structure
     * mode it is mapped from the range 1 to 100 onto a StructureModels min and max and written
     * into the structure pass.
     */
    fun changeAdjustment(intensity: Int) {
        val newProgress = intensity

        if (isAdjustments) {
            // Branches are chosen by the effect's effectID, not by its list position. An ID
            // outside 0 to 7 changes nothing but still triggers the redraw at the end.
            when (effectsList[selectedFilter].effectID) {
                0 -> {
                    adjustmentLayer!!.apply {
                        brightnessFilter.setBrightness(logicalRange(newProgress, effectsList[selectedFilter].range))
                    }
                }
                1 -> {
                    adjustmentLayer!!.apply {
                        contrastFilter.setContrast(logicalRange(newProgress, effectsList[selectedFilter].range))
                    }
                }
                2 -> {
                    adjustmentLayer!!.apply {
                        highlightsFilter.setHighlights(logicalRange(newProgress, effectsList[selectedFilter].range))
                    }
                }
                3 -> {
                    adjustmentLayer!!.apply {
                        shadowsFilter.setShadows(logicalRange(newProgress, effectsList[selectedFilter].range))
                    }
                }
                4 -> {
                    adjustmentLayer!!.apply {
                        val value = logicalRange(newProgress, effectsList[selectedFilter].range)
                        glowFilter.setExposure(value)
                    }
                }
                5 -> {
                    adjustmentLayer!!.apply {
                        val value = logicalRange(newProgress, effectsList[selectedFilter].range)
                        saturationFilter.setSaturation(value)
                    }
                }
                6 -> {
                    adjustmentLayer!!.apply {
                        val value = logicalRange(newProgress, effectsList[selectedFilter].range)
                        // Unlike the other branches, the shader input is scaled down while the
                        // filter keeps the unscaled value. For example, 50 becomes 0.5f.
                        whiteBalanceFilter.setTint(value)
                    }
                }
                7 -> {
                    adjustmentLayer!!.apply {
                        whiteBalanceFilter.setTemperature(logicalRange(newProgress, effectsList[selectedFilter].range))
                    }
                }
            }
        }

        else {
            // Each branch below sets a field on this pass and also uploads the same value with
            // setFloat at that field's location. The field keeps the value and setFloat sends it
            // to the shader.
            val structure = structureLayer!!.pass

            // Structure items are dispatched through PhotoEditFilter.INDICES rather than by their list position, so
            // an item's place in structureList need not match the number of its branch here.
            when (PhotoEditFilter.INDICES[selectedFilter]) {
                2 -> {
                    val min = StructureModels.exposureModel.min
                    val max = StructureModels.exposureModel.max

                    // The progress is passed with 1 to 100 as its source range, the slider's scale
                    // here, and the model's min and max as the target.
                    val satValue = StructureModels.mapRange(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.grain = satValue
                    structure.setFloat(structure.grainLocation, satValue)
                }
                1 -> {
                    val min = StructureModels.contrastModel.min
                    val max = StructureModels.contrastModel.max

                    val tintValue = StructureModels.mapRange(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.sharpness = tintValue
                    structure.setFloat(structure.sharpnessLocation, tintValue)
                }
                3 -> {
                    val min = StructureModels.saturationModel.min
                    val max = StructureModels.saturationModel.max

                    val tempValue = StructureModels.mapRange(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.denoising = tempValue
                    structure.setFloat(structure.denoisingLocation, tempValue)
                }
                4 -> {
                    val min = StructureModels.highlightsModel.min
                    val max = StructureModels.highlightsModel.max

                    val blacks = StructureModels.mapRange(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.whites = blacks
                    structure.setFloat(structure.whitesLocation, blacks)
                }
                5 -> {
                    val min = StructureModels.shadowsModel.min
                    val max = StructureModels.shadowsModel.max

                    var sharpenValue = StructureModels.mapRange(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.blacks = sharpenValue
                    structure.setFloat(structure.blacksLocation, sharpenValue)
                }
                0 -> {
                    val min = StructureModels.tintModel.min
                    val max = StructureModels.tintModel.max

                    var grainValue = StructureModels.mapRange(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.colourfulness = grainValue
                    structure.setFloat(structure.colourfulnessLocation, grainValue)
                }
                6 -> {
                    val min = StructureModels.sharpenModel.min
                    val max = StructureModels.sharpenModel.max

                    var vignetteValue = StructureModels.mapRange(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.ambiance = vignetteValue
                    structure.setFloat(structure.ambianceLocation, vignetteValue)
                }
                7 -> {
                    val min = StructureModels.vignetteModel.min
                    val max = StructureModels.vignetteModel.max

                    var glowValue = StructureModels.mapRange(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.haze = glowValue
                    structure.setFloat(structure.hazeLocation, glowValue)
                }
                8 -> {
                    val min = StructureModels.lightModel.min
                    val max = StructureModels.lightModel.max

                    var hdrValue = StructureModels.mapRange(newProgress.toFloat(), 1f, 100f, min, max)

                    // Above the middle blends towards white, below it towards black
                    if (hdrValue >= 0.51) {
                        structure.vignetteColor = floatArrayOf(1f, 1f, 1f)
                        structure.setVignetteColor(structure.vignetteColor)
                        // The end is remapped from 0.51 to 1 onto 1 down to 0.6, and the start
                        // always sits 0.4 below the end. For example, an end of 0.8 gives a start
                        // of 0.4.
                        hdrValue = StructureModels.mapRange(hdrValue, 0.51f, 1f, 1f, .6f)
                        structure.setVignetteStart(hdrValue - 0.4f)
                        structure.setVignetteEnd(hdrValue)
                    } else if (hdrValue <= 0.49) {
                        structure.vignetteColor = floatArrayOf(0f, 0f, 0f)
                        structure.setVignetteColor(structure.vignetteColor)
                        // The source range runs downward from 0.49 to 0, mirroring the white
                        // branch, so both directions feed the same 1 to 0.6 target.
                        hdrValue = StructureModels.mapRange(hdrValue, 0.49f, 0f, 1f, .6f)
                        structure.setVignetteStart(hdrValue - 0.4f)
                        structure.setVignetteEnd(hdrValue)
                    } else {
                        // In the neutral band, start and end are both 1 and vignetteColor keeps
                        // its previous value.
                        structure.setVignetteStart(1f)
                        structure.setVignetteEnd(1f)
                    }
                    // Only the end goes through setFloat here. The colour and the start reach the
                    // pass through their own setters above.
                    structure.setFloat(structure.vignetteEndLocation, structure.vignetteEnd)
                }
            }
        }
        // A redraw is requested in both modes, even when no branch matched.
        renderer!!.textureView.requestRender()
    }

    // Display Adjust Recyclerview Items
    private fun dummyAdjustRecyclerView() {
        val adjustList = viewModel.getAdjustmentElementsFromAsset(requireContext())
        // This adapter gets no purchase callback. Only the structure adapter receives one.
        val adapter = AdjustDetailAdapter(adjustList, requireContext(), this)
        binding.adjustDetailRecyclerView.adapter = adapter
        binding.adjustDetailRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    // Display Structure Recyclerview Items
    private fun structureRecyclerView() {
        structureList = viewModel.getStructureElementsFromAsset(requireContext())
        // The trailing lambda opens PurchaseActivity whenever the adapter invokes it.
        val adapter = AdjustDetailAdapter(structureList, requireContext(), this, {
            val purchaseIntent = Intent(requireActivity(), PurchaseActivity::class.java)
            purchaseIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(purchaseIntent)
        })
        binding.adjustDetailRecyclerView.adapter = adapter
        binding.adjustDetailRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Setting the slider value from code fires the change listener with fromUser false. That
     * listener then skips its work, so a selection restores the slider without touching the layer.
     */
    override fun onSelection(item: AdjustDetailModel, position: Int) {
        selectedFilter = position
        binding.intensitySlider.visibility = View.VISIBLE
        if (!isAdjustments) {
            binding.intensitySlider.value = structureList[position].seekBarProgress.toFloat()
        } else {
            binding.intensitySlider.value = effectsList[position].seekBarProgress.toFloat()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an edited bitmap the screen is left and the method returns before any renderer
        // or layer exists.
        val mEditedBitmap = BlurSessionHolder.instance?.bitmapsModel?.editedBitmap ?: run {
            requireActivity().onBackPressed()
            return
        }

        val activity = requireActivity()
        // Scoping the view model to the activity shares it with the activity and its other
        // fragments. runWithCoroutine publishes its result there.
        viewModel =  ViewModelProvider(activity).get(EditorViewModel::class.java)
        val glView = binding.glView
        renderer = GLRenderer(glView)

        mUiType = requireArguments().getString("data").toString()
        // In structure mode the list is built before the layer. Neither depends on the other.
        if (mUiType.equals("Adjustments", ignoreCase = true)) {
            isAdjustments = true
            adjustmentLayer = ColorFilter(1)
            dummyAdjustRecyclerView()
        } else if (mUiType.equals("Structure", ignoreCase = true)) {
            isAdjustments = false
            structureRecyclerView()
            structureLayer = BasicRenderer(2)
        }

        binding.adjustDetailRecyclerView.visibility = View.VISIBLE
        compareEditedPic(binding)

        // The bitmap is queued before the filter block that initLayers queues on the next call.
        renderer?.queueEvent {
            renderer?.setBitmap(BlurSessionHolder.instance?.bitmapsModel?.editedBitmap)
        }
        renderer?.textureView?.requestRender()

        initLayers()

        binding.intensitySlider.setLabelFormatter(LabelFormatter)

        // Only user-driven changes store progress and reach changeAdjustment.
        binding.intensitySlider.addOnChangeListener(object : Slider.OnChangeListener {
            override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
                if (fromUser) {
                    isAdjustments.let {
                        val newValue: Int
                        if (isAdjustments) {
                            // toInt truncates, so 42.9 becomes 42.
                            newValue = value.toInt()
                            effectsList[selectedFilter].seekBarProgress = newValue
                            changeAdjustment(newValue)
                        } else {
                            newValue = value.toInt()
                            structureList[selectedFilter].seekBarProgress = newValue
                            changeAdjustment(newValue)
                        }
                    }
                    // This text shows the raw Float, such as "42.0", while the bubble label shows
                    // "42".
                    binding.intensitySliderValues.text = value.toString()
                }
            }
        })

        binding.cancelImageView.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.applyImageView.setOnClickListener {
            // The coroutine starts on Main, and runWithCoroutine moves its rendering to
            // Dispatchers.IO.
            scopeForSaving.launch {
                runWithCoroutine()
            }
        }

    }


    /**
     * Re-adds the layer for the current mode, then renders into a mutable copy that has the same
     * config as the session's edited bitmap, so the stored bitmap itself is not handed to
     * processBitmap. If processBitmap returns null, nothing is published and the screen stays open
     * with its apply button back.
     */
    suspend fun runWithCoroutine() {
        withContext(Dispatchers.IO) {
            initLayers()

            // The copy is made with mutable set to true. The !! on config requires both the
            // session bitmap and its config to be non-null.
            val bitmap: Bitmap? = renderer?.processBitmap(BlurSessionHolder.instance?.bitmapsModel?.editedBitmap?.copy(BlurSessionHolder.instance?.bitmapsModel?.editedBitmap?.config!!, true))

            // Only a non-null result replaces viewModel.bitmap.
            bitmap?.let { viewModel.bitmap = bitmap }
            // View changes must go back to the main thread, because this block runs on
            // Dispatchers.IO. The buttons swap back whether or not a result came.
            withContext(Dispatchers.Main) {
                binding!!.applyImageView.visibility = View.VISIBLE
                binding!!.applyProgressView.visibility = View.GONE
                // The back stack is popped only when rendering produced a bitmap.
                if (bitmap != null) requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    companion object {

        /**
         * The string is stored under "data", the key onViewCreated reads. "Adjustments" or
         * "Structure", in any case, selects the mode.
         */
        fun newInstance(data: String): AdjustStructureFragment {
            val adjustStructureFragment = AdjustStructureFragment()
            val b = Bundle()
            b.putString("data", data)
            adjustStructureFragment.arguments = b
            return adjustStructureFragment
        }
    }
}
