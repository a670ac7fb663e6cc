/*
 * Lets the user place the edited photo on a background of a chosen aspect ratio. The background is
 * either a copy built from the session's edited bitmap or a drawable picked from a color list.
 * onViewCreated wires the ratio and color lists, the gestures and the GL renderer, then loads the
 * first background. Every ratio or color pick ends in applyCropRatio, which scales
 * backgroundSource into backgroundBitmap, fits the view model's bitmap inside it, builds a new
 * Transform and queues render tasks. backgroundSource, cropWidth and cropHeight keep the last pick
 * between calls, so a color change keeps the ratio and a ratio change keeps the background.
 */
package app.editor

import ai.prinolix.gsearch.R

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirator.photoeditorone.editor.models.FitElement
import com.mirator.photoeditorone.editor.models.FitRatioModel
import com.mirator.photoeditorone.editor.models.MoshiInstance
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import net.idik.lib.cipher.so.CipherClient

/** Fragment dedicated to the Fit editing operation. */
class FitEditorFragment : Fragment(), FitRatioAdapter.OnFitFilterClickListener,
    ColorListAdapter.OnSelectListener {

    /**
     * Scoped to the activity in onViewCreated; applyCropRatio reads the image to fit from its
     * getBitmap.
     */
    private lateinit var viewModel: EditorViewModel
    private lateinit var binding: FitFragmentBinding

    // Renderers and filters
    private var editorRenderer: ImageRenderer? = null
    /**
     * Copy of backgroundSource scaled to the target ratio's size, rebuilt on each applyCropRatio
     * call.
     */
    private lateinit var backgroundBitmap: Bitmap
    /**
     * Unscaled background from the last pick, set either by loadEditedBitmap or from a color
     * drawable in onSelect.
     */
    private lateinit var backgroundSource: Bitmap

    // Adapters
    private var ratioAdapter: FitRatioAdapter? = null
    private var colorAdapter: ColorListAdapter? = null
    // Animation and state
    private val animDuration = 400

    /**
     * Holds 0 or 1; onSelect animates only when a pick flips it, so picking the same kind twice
     * does not replay the color animation.
     */
    private var invertState = INITIAL_STATE

    private var buttonsEnabled = false
    /**
     * Last applied ratio parts; starting at 1 makes the first background load use a square 1:1
     * frame.
     */
    private var cropWidth = 1
    private var cropHeight = 1

    // Coroutine Jobs
    private var job = Job()
    /**
     * Runs on the main thread and is cancelled through job in onDestroyView.
     */
    private var scope = CoroutineScope(job + Dispatchers.Main)

    // Pools
    private val colorPool = RecyclerView.RecycledViewPool()
    private val ratioPool = RecyclerView.RecycledViewPool()

    // FIT instance and Data type ID

    private var fitScaler: Transform? = null
    private lateinit var mUiType: String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so onViewCreated and every later method rely on this assignment
        // having run.
        binding = FitFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Creates the shared session holder on first use so the edited-bitmap check below has an
        // instance to read.
        if (BlurSessionHolder.instance == null) {
            BlurSessionHolder.instance = BlurSessionHolder()
        }
        // With no edited bitmap there is nothing to fit, so the fragment leaves and returns before
        // any list, gesture or renderer setup.
        if (BlurSessionHolder.instance?.bitmapsModel?.editedBitmap == null) {
            requireActivity().onBackPressed()
            return
        }

        viewModel = ViewModelProvider(requireActivity())[EditorViewModel::class.java]

        // A missing "data" argument becomes the text "null" through toString instead of failing.
        mUiType = requireArguments().getString("data").toString()

        Log.d("TAG", "dataO : $mUiType")

        // ColorAdapter
        val json = AssetReader.readText(requireContext(), CipherClient.fitPath())
        // The JSON comes from an asset at the path CipherClient supplies; the !! throws if Moshi
        // parses it to null.
        val listC = MoshiInstance.moshi
            .adapter(FitElement::class.java)
            .fromJson(json.toString())!!
            .fitColors
        colorAdapter =
            ColorListAdapter(listC, requireContext(), this)
        binding.colorRecyclerView.adapter = colorAdapter
        binding.colorRecyclerView.recycledViewPool = colorPool
        binding.colorRecyclerView.setHasFixedSize(true)
        binding.colorRecyclerView.isNestedScrollingEnabled = false

        binding.closeButton.setOnClickListener(
            CloseClickListener(this)
        )

        // RatioAdapter
        val ratioList =
            arrayListOf(
                FitRatioModel("1:1", 2131231184, 2131231185, 1, 1, 0),
                FitRatioModel("4:5", 2131231198, 2131231199, 4, 5, -1),
                FitRatioModel("9:16", 2131231206, 2131231207, 9, 16, -1),
                FitRatioModel("4:3", 2131231196, 2131231197, 4, 3, -1),
                FitRatioModel("5:4", 2131231200, 2131231201, 5, 4, -1),
                FitRatioModel("3:1", 2131231190, 2131231191, 3, 1, -1),
                FitRatioModel("2:1", 2131231186, 2131231187, 2, 1, -1),
                FitRatioModel("16:9", 2131231182, 2131231183, 16, 9, -1),
                FitRatioModel("3:2", 2131231192, 2131231193, 3, 2, -1),
                FitRatioModel("2:3", 2131231188, 2131231189, 2, 3, -1),
                FitRatioModel("7:10", 2131231202, 2131231203, 7, 10, -1),
                FitRatioModel("3:4", 2131231194, 2131231195, 3, 4, -1)
            )
        // Each FitRatioModel repeats its label's two numbers as integer arguments; onFilterClick
        // passes the model's width and height to applyCropRatio.
        ratioAdapter =
            FitRatioAdapter(ratioList, requireContext(), this)
        binding.ratioRecyclerView.adapter = ratioAdapter
        binding.ratioRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.ratioRecyclerView.recycledViewPool = ratioPool
        binding.ratioRecyclerView.setHasFixedSize(true)
        binding.ratioRecyclerView.isNestedScrollingEnabled = false

        binding.loadingView.setVisibility(View.VISIBLE)
        if (BlurSessionHolder.instance == null) {
            BlurSessionHolder.instance = BlurSessionHolder()
        }
        // Shows the edited bitmap directly in backgroundImage while the GL view is prepared.
        ImageLoader.with(requireActivity())
            .load(BlurSessionHolder.instance?.bitmapsModel?.editedBitmap)
            .into(binding.backgroundImage)

        // Setup for TouchListeners

        binding.touchArea.setOnTouchListener(PanTouchListener(binding))
        // The renderer draws into glTextureView; the ready listener is queued before the first
        // render request.
        editorRenderer =
            ImageRenderer(binding.glTextureView)
        editorRenderer!!.queueEvent(ImageRendererReadyListener(this))
        editorRenderer!!.textureView.requestRender()
        binding.resetButton.setOnClickListener(ResetClickListener(this))
        binding.closeButton.setOnClickListener(DismissClickListener(this))
        binding.invertButton.setOnClickListener(InvertClickListener(binding, this))
        val scaleDetector = ScaleGestureDetector(
            requireContext(), ScaleListener(this)
        )
        val rotateDetector = RotateGestureDetector(
            requireContext(), RotateGestureListener(this)
        )
        val moveDetector = ScaleDetector(requireContext(), MoveGestureListener(this))
        // One listener feeds the texture view's touch events to the scale, rotate and move
        // detectors.
        binding.glTextureView.setOnTouchListener(GestureTouchListener(this, scaleDetector, rotateDetector, moveDetector))
        // Runs last because applyCropRatio dereferences editorRenderer with !!, which is only set
        // above.
        loadEditedBitmap()
    }

    /**
     * Define callbacks to be invoked when a view is clicked.
     */
    override fun onFilterClick(cropRatio: FitRatioModel) {
        // A new ratio keeps the current backgroundSource and refits the image into it.
        applyCropRatio(cropRatio.width, cropRatio.height)
        setPanelEnabled(true)
    }

    /**
     * Define callbacks to be invoked when a view is clicked.
     */
    override fun onSelect(fitColor: FitElement.FitColor, position: Int) {

        when {
            // Position 2 goes back to the background built from the edited bitmap instead of a
            // drawable.
            position == 2 -> {
                this.loadEditedBitmap()
            }
            else -> {
                when {
                    // Colors with cInvert move the state from 0 to 1 and animate toward white;
                    // other colors move it back and animate the reverse, each only on a real
                    // change.
                    fitColor.cInvert -> {
                        if (invertState == INITIAL_STATE) {
                            invertState = 1
                            animateBackground(
                                ContextCompat.getColor(requireContext(), 2131099874),
                                ContextCompat.getColor(requireContext(), R.color.white)
                            )
                        }
                    }
                    else -> {
                        if (invertState == 1) {
                            invertState = 0
                            animateBackground(
                                ContextCompat.getColor(requireContext(), R.color.white),
                                ContextCompat.getColor(requireContext(), 2131099874)
                            )
                        }
                    }
                }

                // The drawable is looked up by the name in cOrig; getIdentifier returns 0 when no
                // such drawable exists, and the result of getDrawable is forced non-null.
                val resourceId =
                    resources.getIdentifier(fitColor.cOrig, "drawable", requireContext().packageName)
                backgroundSource =
                    AppCompatResources.getDrawable(requireContext(), resourceId)!!.toBitmap()
                // Reuses the stored ratio so only the background changes.
                applyCropRatio(cropWidth, cropHeight)
            }
        }
        setPanelEnabled(true)
    }

    /**
     * Animates changes of the background color.
     */
    private fun animateBackground(currentColor: Int, newColor: Int) {
        // ArgbEvaluator blends each color channel over animDuration milliseconds, and
        // ColorAnimationListener receives every frame.
        ValueAnimator.ofObject(ArgbEvaluator(), currentColor, newColor).apply {
            duration = animDuration.toLong()
            addUpdateListener(ColorAnimationListener(this@FitEditorFragment))
            start()
        }
    }

    private fun loadEditedBitmap() {
        val context = requireContext()
        // Throwaway view tagged for the blur pass
        View(context).tag = ImageTags.TAG
        val options =
            ImageOptions().apply {
                radius = 5
                sampling = 10
            }
        if (BlurSessionHolder.instance == null) {
            BlurSessionHolder.instance = BlurSessionHolder()
        }
        val editedBitmap = BlurSessionHolder.instance?.bitmapsModel?.editedBitmap
        // backgroundSource is lateinit and must be assigned before applyCropRatio reads it.
        backgroundSource = ImageTags.BitmapBuilder(context, editedBitmap, options, false, null).bitmap
        // Uses the stored ratio, so a reload after a ratio pick keeps that ratio.
        applyCropRatio(cropWidth, cropHeight)
    }

    /**
     * Rescales the background to a new ratio and fits the image into it.
     */
    private fun applyCropRatio(ratioW: Int, ratioH: Int) {
        cropWidth = ratioW
        cropHeight = ratioH
        // For example, 4:5 gives 0.8 and 16:9 gives about 1.78.
        val ratio = ratioW.toFloat() / ratioH.toFloat()

        val origBmp =
            viewModel.getBitmap()!!
        // For an image 1000 px tall and 4:5, temp = 1250, so tWidth = 1000 and tHeight = 1250: the
        // target width follows the image height and the height follows the ratio.
        val temp = origBmp.height / ratio
        val tWidth = (temp * ratio).toInt()
        val tHeight = temp.toInt()

        backgroundBitmap = Bitmap.createScaledBitmap(backgroundSource, tWidth, tHeight, true)

        val image = viewModel.getBitmap()!!
        // Check if the edited bitmap is bigger than the editor space
        val bitmap: Bitmap = if (image.width < tWidth && image.height < tHeight) {

            // An image smaller than the target in both directions keeps its own size.
            image
        } else {

            // createScaledBitmap rejects sizes of zero or less, so the image is kept unscaled in
            // that case.
            if (tHeight <= 0 || tWidth <= 0) {
                image
            } else {

                val deviceRatio = tWidth.toFloat() / tHeight.toFloat()
                val imageRatio = image.width.toFloat() / image.height.toFloat()

                val nWidth: Int
                val nHeight: Int

                // For a 1000x1250 target (0.8) and a 1200x1000 image (1.2), 0.8 < 1.2, so width
                // binds: nWidth = 1000 and nHeight = 1000 / 1.2 = 833.
                if (deviceRatio > imageRatio) {
                    nHeight = tHeight
                    nWidth = (tHeight * imageRatio).toInt()
                } else {
                    nWidth = tWidth
                    nHeight = (nWidth / imageRatio).toInt()
                }

                Bitmap.createScaledBitmap(image, nWidth, nHeight, true)
            }
        }

        // Queued before fitScaler is rebuilt; RenderTask is queued after it, so the renderer gets
        // the background task first.
        editorRenderer!!.queueEvent(ApplyBackgroundTask(this))

        // A new Transform replaces the previous one on each call, so its scale is always
        // recomputed from the current bitmap and background.
        fitScaler = Transform(bitmap, 700, IdentityEffect())
        fitScaler!!.filter.setIntensity(100)
        fitScaler?.also {
            // For wide ratios the scale compares the fitted bitmap to the background along the
            // side that binds, with a portrait bitmap always compared by width.
            val scaleF = if (ratioW > ratioH) {
                if (bitmap.height > bitmap.width) {
                    bitmap.width.toFloat() / backgroundBitmap.width.toFloat()
                } else {
                    val cr = bitmap.width.toFloat() / bitmap.height.toFloat()
                    // A bitmap wider than the ratio is compared by height, a narrower one by
                    // width.
                    if (cr > ratio) {
                        bitmap.height.toFloat() / backgroundBitmap.height.toFloat()
                    } else {
                        bitmap.width.toFloat() / backgroundBitmap.width.toFloat()
                    }
                }
            } else {
                if (bitmap.height > bitmap.width) {
                    // For an 800x1000 bitmap fr = 1.25, and for a 1000x1250 background br = 1.25,
                    // giving 1; with fr = 1.5 the scale is 1.25 / 1.5 ≈ 0.83, so this branch never
                    // exceeds 1.
                    val fr = bitmap.height.toFloat() / bitmap.width.toFloat()
                    val br = backgroundBitmap.height.toFloat() / backgroundBitmap.width.toFloat()

                    when {
                        fr > br -> {
                            br / fr
                        }
                        fr < br -> {
                            fr / br
                        }
                        else -> {
                            1f
                        }
                    }
                } else {
                    val cr = bitmap.width.toFloat() / bitmap.height.toFloat()
                    if (cr > ratio) {
                        bitmap.height.toFloat() / backgroundBitmap.height.toFloat()
                    } else {
                        bitmap.width.toFloat() / backgroundBitmap.width.toFloat()
                    }
                }
            }
            // The scale takes effect only after update is called.
            it.scale = scaleF
            it.update()
        }
        editorRenderer!!.queueEvent(RenderTask(this))
        // The render request comes after both queued tasks so the new frame uses the new
        // background and scaler.
        editorRenderer!!.textureView.requestRender()
    }

    /**
     * De/activates the panel buttons.
     */
    fun setPanelEnabled(enable: Boolean) {
        // Stores the flag and dims the panel icon and button to half opacity when disabled.
        buttonsEnabled = enable
        if (enable) {
            binding.panelIcon.alpha = 1f
            binding.panelButton.alpha = 1f
        } else {
            binding.panelIcon.alpha = 0.5f
            binding.panelButton.alpha = 0.5f
        }
    }

    companion object {
        // Default start state
        const val INITIAL_STATE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling job stops any coroutine started in scope.
        job.cancel()
    }
}
