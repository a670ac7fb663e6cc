/*
 * Places the edited picture as a movable layer on a background frame of a chosen aspect ratio and
 * draws both through a GL renderer. onViewCreated fills the ratio and background lists, creates
 * the renderer, wires gestures and buttons, then builds the default blurred background at 1:1.
 * Every ratio or background choice ends in setRatio, which scales the background to the frame,
 * fits the picture inside it and builds a fresh LayerItem. setRatio then queues renderer events to
 * swap the background and the filter. Scale, rotate and move gestures change that layer and
 * request a redraw. Apply renders off the main thread, stores the result in the shared
 * EditorViewModel and pops the back stack.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.gallery.R.color.white
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.core.content.ContextCompat.getColor
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mirator.AiBlurEditor.R.color.colorInvertBlack
import com.mirator.AiBlurEditor.R.drawable.*
import com.mirator.AiBlurEditor.databinding.FragmentCropFitBinding
import com.mirator.photoeditorone.editor.models.FitElement
import com.mirator.photoeditorone.editor.models.FitRatioModel
import com.mirator.photoeditorone.editor.ui.adapters.FitAdapter
import com.mirator.photoeditorone.editor.ui.adapters.FitBgIconsAdapter
import app.editor.BlurSessionHolder
import app.editor.GLRenderer
import com.mirator.photoeditorone.editor.ui.view.LayerItem
import com.mirator.photoeditorone.editor.ui.view.LayerSettings
import com.mirator.photoeditorone.editor.ui.view.MoveGestureDetector
import com.mirator.photoeditorone.editor.ui.view.RotateGestureDetector
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel
import app.editor.BlurSessionHolder.Companion.instance
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives ratio taps through onFilterClick and background taps through onSelection from the two
 * adapters it creates, and both paths lead to setRatio.
 */
class FitFinalFragment : Fragment(), FitAdapter.OnFilterClickListener,
    FitBgIconsAdapter.OnSelectionListener {
    lateinit var binding: FragmentCropFitBinding
    private lateinit var mUiType: String
    lateinit var fitRatioAdapter: FitAdapter
    lateinit var fitBackgroundColorAdapter: FitBgIconsAdapter
    /**
     * Two-state flag for the parent background: 0 while it sits at colorInvertBlack, 1 after it
     * has been faded to white.
     */
    private var selectedColor: Int = 0
    /**
     * Set by updateResetColor. The reset button does nothing until a ratio or background has been
     * picked.
     */
    var isResetAll: Boolean = false
    /**
     * Current frame ratio, reused by initialFitFilter and setBgFromAdapter so that a new
     * background keeps the chosen ratio. It stays 1:1 until a ratio is picked.
     */
    var finalRatioW: Int = 1
    var finalRatioH: Int = 1
    /**
     * Frame size in pixels computed by setRatio; -1 until the first setRatio call.
     */
    private var finalWidth = -1
    private var finalHeight = -1

    /**
     * Created in onViewCreated and dereferenced with !! everywhere else, so setRatio, initLayers,
     * the gesture callbacks and runWithCoroutine may only run after that point.
     */
    var renderer: GLRenderer? = null
    private var layerItem: LayerItem? = null
    /**
     * backgroundBitmap is the frame-sized copy handed to the renderer. sourceBackgroundBitmap
     * keeps the unscaled background, so each ratio change rescales from the source rather than
     * from an already scaled copy.
     */
    lateinit var backgroundBitmap: Bitmap
    private lateinit var sourceBackgroundBitmap: Bitmap
    private val mDuration = 400
    /**
     * Cancelling this job in onDestroyView also cancels any save still running in scopeForSaving,
     * which is built on it and dispatches to the main thread.
     */
    private var job: Job = SupervisorJob()
    var scopeForSaving = CoroutineScope(job + Dispatchers.Main)
    lateinit var viewModel: EditorViewModel
    /**
     * One recycled view pool per list: viewPool for the background list, viewPoolRatios for the
     * ratio list.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    private val viewPoolRatios = RecyclerView.RecycledViewPool()

    /**
     * ArgbEvaluator interpolates each color channel over mDuration milliseconds, so the fade
     * passes through blended colors instead of jumping.
     */
    private fun animateParentViewColor(colorFrom: Int, colorTo: Int) {
        ValueAnimator().apply {
            setObjectValues(colorFrom, colorTo)
            setEvaluator(ArgbEvaluator())
            duration = mDuration.toLong()
            addUpdateListener { animator ->
                binding.parentView.setBackgroundColor(animator.animatedValue as Int)
            }
            start()
        }
    }

    /**
     * An inverted item picked in state 0 fades colorInvertBlack to white, and a non-inverted item
     * picked in state 1 fades back. Repeated picks of the same kind leave the color unchanged.
     */
    private fun checkInvert(cI: FitElement.FitColor) {
        if (cI.cInvert) {
            if (selectedColor == 0) {
                selectedColor = 1
                animateParentViewColor(
                    getColor(requireContext(), colorInvertBlack),
                    getColor(requireContext(), white)
                )
            }
        } else if (selectedColor == 1) {
            selectedColor = 0
            animateParentViewColor(
                getColor(requireContext(), white),
                getColor(requireContext(), colorInvertBlack)
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun compareEditedPic(binding: FragmentCropFitBinding) {
        // The session holder is created on demand so that the lookup below can run; a fresh holder
        // may still have no edited bitmap.
        if (instance == null) instance = BlurSessionHolder()
        val bitmap = instance?.bitmapsModel?.editedBitmap
        Glide.with(requireActivity())
            .load(bitmap)
            .into(binding.defaultImageView)
        // The original picture is shown only while the compare button is held down
        binding.compareClick.setOnTouchListener { _, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> binding.defaultImageView.visibility = View.VISIBLE
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.defaultImageView.visibility = View.GONE
            }
            // Returning true consumes every touch, so the compare button gets no click handling of
            // its own.
            true
        }
    }

    private fun fitRatioRecyclerPopulation() {
        // This listener is replaced by the one set later in onViewCreated, because a view keeps
        // only one click listener and this method runs first.
        binding.resetContentView.setOnClickListener {
            Toast.makeText(requireContext(), "reset fit", Toast.LENGTH_SHORT).show()
        }
        // Each entry carries a label, a normal icon and a selected icon, then the ratio width and
        // height that onFilterClick passes to setRatio. Only the first entry, 1:1, has 0 as its
        // last argument.
        val elements = ArrayList<FitRatioModel>()
        elements.add(
            FitRatioModel(
                "1:1",
                ods11,
                ods11Selected,
                1,
                1,
                0
            )
        )
        elements.add(
            FitRatioModel(
                "4:5",
                ods45,
                ods45Selected,
                4,
                5,
                -1
            )
        )
        elements.add(
            FitRatioModel(
                "9:16",
                ods916,
                ods916Selected,
                9,
                16,
                -1
            )
        )
        elements.add(
            FitRatioModel(
                "4:3",
                ods43,
                ods43Selected,
                4,
                3,
                -1
            )
        )
        elements.add(
            FitRatioModel(
                "5:4",
                ods54,
                ods54Selected,
                5,
                4,
                -1
            )
        )
        elements.add(
            FitRatioModel(
                "3:1",
                ods31,
                ods31Selected,
                3,
                1,
                -1
            )
        )
        elements.add(
            FitRatioModel(
                "2:1",
                ods21,
                ods21Selected,
                2,
                1,
                -1
            )
        )
        elements.add(
            FitRatioModel(
                "16:9",
                ods169,
                ods169Selected,
                16,
                9,
                -1
            )
        )
        elements.add(
            FitRatioModel(
                "3:2",
                ods32,
                ods32Selected,
                3,
                2,
                -1
            )
        )
        elements.add(
            FitRatioModel(
                "2:3",
                ods23,
                ods23Selected,
                2,
                3,
                -1
            )
        )
        elements.add(
            FitRatioModel(
                "7:10",
                ods710,
                ods710Selected,
                7,
                10,
                -1
            )
        )
        elements.add(
            FitRatioModel(
                "3:4",
                ods34,
                ods34Selected,
                3,
                4,
                -1
            )
        )
        fitRatioAdapter = FitAdapter(elements, requireContext(), this)
        val rv = binding.fitRatioRecyclerView
        rv.adapter = fitRatioAdapter
        // The list is a horizontal, non-reversed strip. A fixed size and disabled nested scrolling
        // keep it from re-measuring on adapter changes or joining the parent's scrolling.
        rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.fitRatioRecyclerView.setRecycledViewPool(viewPoolRatios)
        binding.fitRatioRecyclerView.setHasFixedSize(true)
        binding.fitRatioRecyclerView.isNestedScrollingEnabled = false
    }

    private fun getColorsElementsFromJson() {
        // The background entries are supplied by EditorViewModel, and taps on them come back
        // through onSelection.
        val myList: List<FitElement.FitColor> = viewModel.getFinalElementsFromJson(requireContext())
        fitBackgroundColorAdapter = FitBgIconsAdapter(myList, requireContext(), this)
        binding.bgColorRecyclerView.adapter = fitBackgroundColorAdapter
        binding.bgColorRecyclerView.setRecycledViewPool(viewPool)
        binding.bgColorRecyclerView.setHasFixedSize(true)
        binding.bgColorRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Returns the layer's scale relative to the background, choosing a width or height ratio by
     * the frame's and the layer's shapes. Example: a 16:9 frame of 800x450 with a 562x450 layer
     * takes the landscape branch. The layer is not portrait and its ratio of 1.25 is below 1.78,
     * so the result is 562/800 ≈ 0.70.
     */
    private fun getLayerScale(
        ratioW: Int,
        ratioH: Int,
        remainedBitmap: Bitmap,
        bitmap: Bitmap,
    ): Float {
        val ratio = ratioW / ratioH.toFloat()
        if (ratioW > ratioH) {
            val remainedRatio = remainedBitmap.width / remainedBitmap.height.toFloat()
            return when {
                // In a landscape frame, a portrait layer is scaled by width. A layer wider than
                // the frame ratio is scaled by height, and any other layer by width.
                remainedBitmap.height > remainedBitmap.width -> {
                    remainedBitmap.width / bitmap.width.toFloat()
                }
                remainedRatio > ratio -> {
                    remainedBitmap.height / bitmap.height.toFloat()
                }
                else -> {
                    remainedBitmap.width / bitmap.width.toFloat()
                }
            }
        } else {
            return when {
                // For portrait or square frames, a portrait layer compares its height-to-width
                // ratio with the background's and returns the smaller over the larger. This branch
                // therefore never exceeds 1, and equal shapes give exactly 1.
                remainedBitmap.height > remainedBitmap.width -> {
                    val scale = remainedBitmap.height / remainedBitmap.width.toFloat()
                    val cornerWidth = bitmap.height / bitmap.width.toFloat()
                    return when {
                        scale > cornerWidth -> {
                            cornerWidth / scale
                        }
                        scale < cornerWidth -> {
                            scale / cornerWidth
                        }
                        else -> {
                            1f
                        }
                    }
                }
                // Example: a 1:1 frame of 800x800 with an 800x640 layer has 800/640 = 1.25 above
                // 1, so the result is 640/800 = 0.8.
                remainedBitmap.width / remainedBitmap.height.toFloat() > ratio -> {
                    remainedBitmap.height / bitmap.height.toFloat()
                }
                else -> {
                    remainedBitmap.width / bitmap.width.toFloat()
                }
            }
        }
    }

    /**
     * Old filters are released before the current layer's settings are added. layerItem is read
     * when the queued event runs, so a layer set in the meantime is the one used. A null layer
     * leaves the renderer with no filters.
     */
    private fun initLayers() {
        renderer!!.queueEvent {
            renderer!!.releaseFilters()
            val layer = layerItem ?: return@queueEvent
            renderer!!.addFilter(layer.settings)
        }
        renderer!!.textureView.requestRender()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {

        val mScaleDetector = ScaleGestureDetector(
            requireContext(),
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    layerItem?.let {
                        Log.d("TAG", "onScale : mScaleDetector")
                        // The factor is applied and pushed with update() first. The scale is then
                        // clamped to 0.1..4 and pushed again, so the stored value stays in that
                        // range after each gesture step.
                        it.scale *= detector.scaleFactor
                        it.update()
                        it.scale = it.scale.coerceAtMost(4f)
                        it.scale = it.scale.coerceAtLeast(0.1f)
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
                    Log.d("TAG", "onRotate : mRotateDetector")
                    layerItem?.let {
                        // The detector's delta is subtracted, so the layer turns with the sign
                        // opposite to the one the detector reports.
                        it.rotation -= detector.rotationDegreesDelta()
                        it.update()
                    }
                    renderer!!.textureView.requestRender()
                    return true
                }
            })

        val mMoveDetector = MoveGestureDetector(
            requireContext(),
            object : MoveGestureDetector.OnMoveGestureListener {
                override fun onMove(detector: MoveGestureDetector): Boolean {
                    Log.d("TAG", "onMove : mMoveDetector")
                    val delta = detector.focusDelta
                    layerItem?.let {
                        // Pixel deltas become offsets on a 2-unit span across the view, divided by
                        // the current scale so that the same finger movement changes the offset
                        // less on an enlarged layer. Example: 100 px on a 1000 px wide view at
                        // scale 2 adds 0.1. The Y offset is subtracted because screen y grows
                        // downward.
                        it.offsetX += delta.x / binding.glView.width * 2f / it.scale
                        it.update()
                        it.offsetY -= delta.y / binding.glView.height * 2f / it.scale
                        it.update()
                    }
                    renderer!!.textureView.requestRender()
                    return true
                }
            })

        binding.glView.setOnTouchListener { _, event ->
            Log.d("TAG", "onTouch: setOnTouchListener")
            // Gestures are ignored until setRatio has built a layer, but the listener still
            // returns true, so the view consumes every touch.
            if (layerItem != null) {
                mScaleDetector.onTouchEvent(event)
                mRotateDetector.onTouchEvent(event)
                mMoveDetector.onTouchEvent(event)
            }
            true
        }
    }

    /**
     * A blurred copy of the edited bitmap becomes both the source and the working background, and
     * the current ratio is then applied to it.
     */
    internal fun initialFitFilter() {
        val context = requireContext()

        // The blurred copy is drawn into this view, which is only used to hand it over.
        val view = ImageView(context)

        if (instance == null) instance = BlurSessionHolder()
        val bitmap = instance?.bitmapsModel?.editedBitmap

        // Sampling 10 blurs a downscaled copy. The drawable is read on the next line, so this
        // relies on into() having set it before returning.
        Blurry.with(context).radius(5).sampling(10).from(bitmap).into(view)
        val blurredBackgroundBitmap = (view.drawable as BitmapDrawable).bitmap
        backgroundBitmap = blurredBackgroundBitmap
        sourceBackgroundBitmap = blurredBackgroundBitmap
        setRatio(finalRatioW, finalRatioH)
    }


    /**
     * cOrig is resolved as a drawable resource name at runtime. The drawable becomes the new
     * unscaled source, and the current ratio is reapplied to it.
     */
    private fun setBgFromAdapter(cI: FitElement.FitColor) {
        val color =
            resources.getIdentifier(cI.cOrig, "drawable", requireContext().packageName)
        backgroundBitmap = getDrawable(requireContext(), color)?.toBitmap()!!
        sourceBackgroundBitmap = backgroundBitmap
        setRatio(finalRatioW, finalRatioH)
    }

    private fun setRatio(ratioW: Int, ratioH: Int) {
        this.finalRatioW = ratioW
        this.finalRatioH = ratioH
        val ratio = ratioW / ratioH.toFloat()
        // h = height / ratio and w = ratio * h, so the frame width comes out as the picture's
        // height up to float truncation, and only the frame height follows the ratio. Example: an
        // 800 px tall picture at 16:9 gives h = 450 and w = 800.
        val h = viewModel.bitmap!!.height / ratio
        val w = ratio * h

        finalWidth = w.toInt()
        finalHeight = h.toInt()

        // The background is stretched to the frame size without keeping its own aspect.
        backgroundBitmap = Bitmap.createScaledBitmap(sourceBackgroundBitmap, finalWidth, finalHeight, true)
        var bitmap = viewModel.bitmap!!
        var bW = bitmap.width
        var bH = bitmap.height
        // The picture is resized only when one of its sides reaches the frame's, and it is then
        // fitted inside the frame with its aspect kept. Example: 1000x800 into 800x450 has a frame
        // ratio of 1.78 above the image's 1.25, so it matches the height and becomes 562x450.
        if (bW >= finalWidth || bH >= finalHeight) {
            if (finalHeight > 0 && finalWidth > 0) {
                val wImg = bitmap.width
                val hImg = bitmap.height
                val ratioImg = wImg.toFloat() / hImg.toFloat()
                val ratioFrame = finalWidth.toFloat() / finalHeight.toFloat()
                // A frame that is relatively wider than the image fits the image by height,
                // otherwise by width, so neither side exceeds the frame.
                if (ratioFrame > ratioImg) {
                    val scaledWidth = (finalHeight.toFloat() * ratioImg).toInt()
                    val scaledHeight = finalHeight
                    bW = scaledWidth
                    bH = scaledHeight
                } else {
                    val scaledHeight = (finalWidth.toFloat() / ratioImg).toInt()
                    val scaledWidth = finalWidth
                    bW = scaledWidth
                    bH = scaledHeight
                }
                bitmap = Bitmap.createScaledBitmap(bitmap, bW, bH, true) //selected Bitmap
            }
        }
        renderer!!.queueEvent {
            renderer!!.setBitmap(backgroundBitmap)
        }

        // A new LayerItem replaces the previous one, so scale, rotation and offsets from earlier
        // gestures are not carried over when the ratio or background changes.
        layerItem = LayerItem(bitmap, 700, LayerSettings())
        layerItem?.let { layer ->
            layer.settings.setOpacity(100)
            layer.scale = getLayerScale(ratioW, ratioH, bitmap, this.backgroundBitmap)
            layer.update()
        }

        this.initLayers()
    }

    /**
     * True brightens both reset icons and arms the reset button; false dims them to half alpha and
     * disarms it.
     */
    internal fun updateResetColor(isUpdate: Boolean) {
        isResetAll = isUpdate
        if (isUpdate) {
            binding.resetIconView.alpha = 1f
            binding.resetIconValve.alpha = 1f
        } else {
            binding.resetIconView.alpha = 0.5f
            binding.resetIconValve.alpha = 0.5f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCropFitBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job.cancel()
    }

    /**
     * A ratio tap keeps the current background and rebuilds the frame around it.
     */
    override fun onFilterClick(cI: FitRatioModel) {
        setRatio(cI.width, cI.height)
        updateResetColor(true)
    }

    /**
     * Position 2 rebuilds the blurred background from the edited bitmap and skips the color check.
     * Every other entry may flip the parent color and then loads its drawable.
     */
    override fun onSelection(cI: FitElement.FitColor, mPosition: Int) {
        if (mPosition != 2) {
            checkInvert(cI)
            setBgFromAdapter(cI)
        } else {
            initialFitFilter()
        }
        updateResetColor(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leave when there is no edited bitmap to work on
        if (instance == null) instance = BlurSessionHolder()
        val bitmap = instance?.bitmapsModel?.editedBitmap
        // Without an edited bitmap, the fragment backs out before the view model, lists or
        // renderer are set up.
        if (bitmap == null) {
            requireActivity().onBackPressed()
            return
        }

        // Gather data from the bundle.
        viewModel = ViewModelProvider(requireActivity()).get(EditorViewModel::class.java)
        // A missing "data" argument becomes the text "null" through toString, and the value is
        // only logged here.
        mUiType = requireArguments().getString("data").toString()
        Log.d("TAG", "dataO : $mUiType")
        getColorsElementsFromJson()
        fitRatioRecyclerPopulation()
        binding.fitContentView.visibility = View.VISIBLE


        compareEditedPic(binding)
        // The renderer first shows the edited bitmap itself, and initialFitFilter at the end
        // replaces it with the blurred frame.
        renderer = GLRenderer(binding.glView)
        renderer!!.queueEvent {
            if (instance == null) instance = BlurSessionHolder()
            val bitmap = instance?.bitmapsModel?.editedBitmap
            renderer!!.setBitmap(bitmap)
        }
        renderer!!.textureView.requestRender()

        binding.cancelImageView.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The ratio is reset to 1:1 before initialFitFilter, because that call reapplies
        // finalRatioW and finalRatioH. Both lists then clear their selection.
        binding.resetContentView.setOnClickListener {
            if (isResetAll) {
                finalRatioW = 1
                finalRatioH = 1
                initialFitFilter()
                updateResetColor(false)
                fitBackgroundColorAdapter.resetSelection()
                fitRatioAdapter.resetSelection()
            }
        }
        binding.applyImageView.setOnClickListener {
            // Hiding the apply button while saving blocks a second tap until runWithCoroutine
            // shows it again.
            binding.applyImageView.visibility = View.GONE
            binding.applyProgressView.visibility = View.VISIBLE
            scopeForSaving.launch {
                runWithCoroutine()
            }
        }
        initListeners()
        initialFitFilter()
    }

    suspend fun runWithCoroutine() {
        // Rendering runs on an IO thread, and the renderer is handed a mutable copy of the
        // background rather than backgroundBitmap itself.
        withContext(Dispatchers.IO) {
            val renderedBitmap = renderer!!.processBitmap(
                backgroundBitmap.copy(backgroundBitmap.config, true)
            ) ?: run {
                withContext(Dispatchers.Main) {
                    binding.applyImageView.visibility = View.VISIBLE
                    binding.applyProgressView.visibility = View.GONE
                }
                return@withContext
            }
            // The result is stored in the activity-scoped EditorViewModel. UI work then switches
            // back to the main thread before the back stack is popped.
            viewModel.bitmap = renderedBitmap
            withContext(Dispatchers.Main) {
                binding.applyImageView.visibility = View.VISIBLE
                binding.applyProgressView.visibility = View.GONE
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    companion object {}
}
