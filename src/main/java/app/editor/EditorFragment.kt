/*
 * Shows an editing screen for the bitmap held by the shared BlurSessionHolder, with a horizontal
 * item list and a slider that drives GPU filter values. The "data" argument chooses the mode.
 * "Adjustments" loads one asset list and a ColorFilter, and "Structure" loads another list and a
 * BasicRenderer. showItemSlider is the adapter's listener callback: it records selectedPosition
 * and primes the slider. After that, each slider move by the user goes through applySliderValue,
 * which maps the value into the chosen effect's range, writes it to the filter's shader uniform
 * and requests a redraw of the texture view.
 */
package app.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.mirator.photoeditorone.editor.models.AdjustDetailModel
import com.mirator.photoeditorone.editor.models.EffectsAdjustmentFactory
import com.mirator.photoeditorone.editor.models.MoshiInstance
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import net.idik.lib.cipher.so.CipherClient

class EditorFragment : Fragment(), AdjustDetailAdapter.Listener {
    private lateinit var viewModel: EditorViewModel
    private var renderer: GLRenderer? = null

    /**
     * Assigned only in Structure mode, and showItemSlider reads it only when isAdjustments is
     * false.
     */
    private lateinit var structureList: ArrayList<AdjustDetailModel>

    /**
     * Stays -1 until showItemSlider sets it, and applySliderValue indexes effects or
     * structureTypes with it, so an item must be chosen before slider moves are applied.
     */
    private var selectedPosition = -1
    private lateinit var mUiType: String

    companion object {
        /**
         * Stores the mode string under the "data" key that onViewCreated reads back.
         */
        fun newInstance(data: String): EditorFragment {
            return EditorFragment().apply {
                arguments = Bundle()
                this.requireArguments().putString("data", data)
            }
        }
    }

    private var adjustmentsFilter: ColorFilter? = null
    private var structureFilter: BasicRenderer? = null
    private var job: Job = Job()
    /**
     * The scope runs on the main dispatcher and is tied to job, so cancelling job in onDestroyView
     * ends every coroutine launched in it.
     */
    val scope: CoroutineScope = CoroutineScope(job + Dispatchers.Main)
    /**
     * In Adjustments mode these descriptors are indexed by list position, both for the slider's
     * starting value and for the effect ID and range.
     */
    private val effects = EffectsAdjustmentFactory().getEffects()
    /**
     * Chooses which branch applySliderValue and showItemSlider take; it stays false for any mode
     * other than "Adjustments".
     */
    private var isAdjustments: Boolean = false

    private lateinit var binding: FragmentEditorBinding
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (BlurSessionHolder.instance == null) {
            BlurSessionHolder.instance = BlurSessionHolder()
        }
        // With no edited bitmap there is nothing to edit, so the fragment backs out and skips the
        // rest of setup.
        val modifiedCacheBitmap =
                BlurSessionHolder.instance?.bitmapsModel?.editedBitmap ?: return requireActivity().onBackPressed()
        // Created against the activity, so the same view model instance is shared with other
        // fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(EditorViewModel::class.java)

        renderer = GLRenderer(binding.glTextureView)
        // The template turns a missing argument into the text "null", which matches neither mode,
        // so no list or filter is set up in that case.
        mUiType = "${this.requireArguments().getString("data")}"

        if (mUiType.equals("Adjustments", ignoreCase = true)) {
            isAdjustments = true
            adjustmentsFilter = ColorFilter(1)

            // The asset text is parsed with Moshi as a List of AdjustDetailModel, and the !! below
            // throws if parsing yields null.
            val fileContents: String? =
                    FileHelper.readAssetText(requireContext(), CipherClient.adjusmentsPath())
            val type = Types.newParameterizedType(List::class.java, AdjustDetailModel::class.java)
            val adapter: JsonAdapter<List<AdjustDetailModel>> =
                    MoshiInstance.moshi.adapter(type)

            val adjustDetailModelList = adapter.fromJson(fileContents.toString())

            val list = ArrayList(adjustDetailModelList!!)
            // Passing this fragment as the adapter's Listener is what routes item selection to
            // showItemSlider.
            binding.recyclerView.adapter = AdjustDetailAdapter(
                list, requireContext(), this, DefaultAdjustListener
            )

            binding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        } else if (mUiType.equals("Structure", ignoreCase = true)) {
            isAdjustments = false

            val fileContents: String? =
                    FileHelper.readAssetText(requireContext(), CipherClient.structurePath())
            val type = Types.newParameterizedType(List::class.java, AdjustDetailModel::class.java)
            val adapter: JsonAdapter<List<AdjustDetailModel>> =
                MoshiInstance.moshi.adapter(type)

            val adjustDetailModelList = adapter.fromJson(fileContents.toString())

            structureList = ArrayList(adjustDetailModelList!!)
            binding.recyclerView.adapter = AdjustDetailAdapter(
                structureList, requireContext(), this, StructureListener(this)
            )

            binding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            // Structure mode leaves adjustmentsFilter null, so the reset button does nothing in
            // this mode.
            structureFilter = BasicRenderer(2)
        }
        binding.recyclerView.visibility = View.VISIBLE

        if (BlurSessionHolder.instance == null) {
            BlurSessionHolder.instance = BlurSessionHolder()
        }

        Glide.with(requireActivity()).load(BlurSessionHolder.instance?.bitmapsModel?.editedBitmap)
            .into(binding.previewImage)

        val longPressTouchListener = ToggleVisibilityTouchListener(binding)

        binding.compareLayout.setOnTouchListener(longPressTouchListener)

        // The bitmap upload goes onto the renderer's event queue, and requestRender then asks for
        // a frame.
        renderer?.queueEvent {
            renderer?.textureView?.setImageBitmap(
                modifiedCacheBitmap
            )
        }
        renderer?.textureView?.requestRender()

        renderer!!.queueEvent {
            renderer!!.textureView.setImageBitmap(modifiedCacheBitmap)
        }
        renderer!!.textureView.requestRender()

        // Labels show the raw value minus 100, so a raw 150 reads as 50 and a raw 100 reads as 0.
        binding.slider.setLabelFormatter(LabelFormatter { value ->
            (-100 + value.toInt()).toString()
        })

        // Only user drags apply filters, because the value set in showItemSlider arrives with
        // fromUser false.
        binding.slider.addOnChangeListener(
            Slider.OnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    applySliderValue(value.toInt())
                }
            }
        )

        binding.resetLayout.setOnClickListener {
            adjustmentsFilter?.resetFilters()
        }

        binding.closeLayout.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Maps a slider value onto the selected item's effect and pushes it to the GPU, then requests
     * one redraw. Adjustments mode converts the value with ColorFilter.logicalRange using the
     * effect's range and switches on its effect ID. Structure mode maps the value from 1..100 into
     * a StructureModels min..max with MathUtils.mapRange and switches on structureTypes.
     */
    fun applySliderValue(updatedValue: Int) {
        if (isAdjustments) {
            val filter = adjustmentsFilter!!
            val effect = effects[selectedPosition].getEffectID()
            val range = effects[selectedPosition].getRange()

            // An effect ID with no branch here changes no filter, but the redraw at the end still
            // runs.
            when (effect) {
                0 -> filter.highlightFilter.setIntensity(
                    filter.logicalRange(
                        updatedValue, range
                    )
                )

                1 -> filter.shadowFilter.setIntensity(
                    filter.logicalRange(
                        updatedValue, range
                    )
                )

                2 -> filter.temperatureFilter.setIntensity(
                    filter.logicalRange(
                        updatedValue, range
                    )
                )

                3 -> filter.tintFilter.setIntensity(
                    filter.logicalRange(
                        updatedValue, range
                    )
                )

                4 -> {
                    val saturation = filter.logicalRange(
                        updatedValue, range
                    )
                    // Saturation, vibrance and fade keep the value on the filter object and also
                    // write it to its uniform through setFloat.
                    filter.saturationFilter.saturation = saturation
                    filter.saturationFilter.setFloat(
                        filter.saturationFilter.saturationLocation, saturation
                    )
                }

                5 -> {
                    val vibrance = filter.logicalRange(
                        updatedValue, range
                    )
                    filter.vibranceFilter.vibrance = vibrance
                    filter.vibranceFilter.setFloat(
                        filter.vibranceFilter.vibranceLocation, vibrance
                    )
                }

                6 -> {
                    val fade = filter.logicalRange(
                        updatedValue, range
                    )
                    filter.fadeVignetteFilter.fade = fade
                    // Fade is stored unscaled but sent to the shader divided by 100, so a mapped
                    // 40 becomes 0.4.
                    filter.fadeVignetteFilter.setFloat(
                        filter.fadeVignetteFilter.fadeLocation, (fade / 100.0).toFloat()
                    )
                }

                7 -> filter.fadeVignetteFilter.setVignette(
                    filter.logicalRange(
                        updatedValue, range
                    )
                )
            }
        } else {
            val pass = structureFilter!!.pass
            // The case comes from structureTypes at the selected position, not from the position
            // itself. Several cases store into a differently named pass field, for example
            // exposure into grain and saturation into denoising.
            when (PhotoEditFilter.structureTypes[selectedPosition]) {
                2 -> {
                    val model = StructureModels.tintModel
                    val tint = MathUtils.mapRange(
                        updatedValue.toFloat(), 1f, 100f, model.min, model.max
                    )
                    pass.tint = tint
                    pass.setFloat(pass.tintLocation, tint)
                }
                1 -> {
                    val model = StructureModels.contrastModel
                    val contrast = MathUtils.mapRange(
                        updatedValue.toFloat(), 1f, 100f, model.min, model.max
                    )
                    pass.contrast = contrast
                    pass.setFloat(
                        pass.contrastLocation, contrast
                    )
                }
                3 -> {
                    val model = StructureModels.exposureModel
                    val exposure = MathUtils.mapRange(
                        updatedValue.toFloat(), 1f, 100f, model.min, model.max
                    )
                    pass.grain = exposure
                    pass.setFloat(pass.grainLocation, exposure)
                }
                4 -> {
                    val model = StructureModels.saturationModel
                    val saturation = MathUtils.mapRange(
                        updatedValue.toFloat(), 1f, 100f, model.min, model.max
                    )
                    pass.denoising = saturation
                    pass.setFloat(
                        pass.denoisingLocation, saturation
                    )
                }
                5 -> {
                    val model = StructureModels.highlightsModel
                    val highlights = MathUtils.mapRange(
                        updatedValue.toFloat(), 1f, 100f, model.min, model.max
                    )
                    pass.whites = highlights
                    pass.setFloat(
                        pass.whitesLocation, highlights
                    )
                }
                0 -> {
                    val model = StructureModels.shadowsModel
                    val shadows = MathUtils.mapRange(
                        updatedValue.toFloat(), 1f, 100f, model.min, model.max
                    )
                    pass.blacks = shadows
                    pass.setFloat(
                        pass.blacksLocation, shadows
                    )
                }
                6 -> {
                    val model = StructureModels.vignetteModel
                    val vignette = MathUtils.mapRange(
                        updatedValue.toFloat(), 1f, 100f, model.min, model.max
                    )
                    pass.haze = vignette
                    pass.setFloat(
                        pass.hazeLocation, vignette
                    )
                }
                7 -> {
                    val model = StructureModels.sharpenModel
                    val sharpen = MathUtils.mapRange(
                        updatedValue.toFloat(), 1f, 100f, model.min, model.max
                    )
                    pass.ambiance = sharpen
                    pass.setFloat(
                        pass.ambianceLocation, sharpen
                    )
                }
                8 -> {
                    val model = StructureModels.lightModel
                    val intensity = MathUtils.mapRange(
                        updatedValue.toFloat(), 1f, 100f, model.min, model.max
                    )
                    // The light intensity picks one of three bands. At 0.51 or above it gives a
                    // white vignette, at 0.49 or below a black one, and in between start and end
                    // both stay at 1.
                    val intensityFloat = intensity.toDouble()

                    val initialVignetteStart = 1f
                    val finalVignetteStart = 0.6f
                    var vignetteEnd = 1f
                    when {
                        intensityFloat >= 0.51 -> {
                            val maxIntensity = 0.51f
                            val vignetteColor = floatArrayOf(1f, 1f, 1f)
                            pass.vignetteColor = vignetteColor
                            // The color goes through a queued ColorUpdateTask instead of setFloat,
                            // because setFloat carries a single float and the color has three
                            // components.
                            pass.queueUpdate(
                                ColorUpdateTask(
                                    pass,
                                    pass.vignetteColorLocation,
                                    vignetteColor
                                )
                            )
                            vignetteEnd = StructureModels.mapRange(
                                intensity, maxIntensity, 1f, initialVignetteStart, finalVignetteStart
                            )

                            // Start always sits 0.4 below end, so an end of 0.8 gives a start of
                            // 0.4.
                            pass.vignetteStart = vignetteEnd - 0.4f
                        }
                        intensityFloat <= 0.49 -> {
                            val minIntensity = 0.49f
                            vignetteEnd = 0f
                            val vignetteColor = floatArrayOf(0f, 0f, 0f)
                            pass.vignetteColor = vignetteColor
                            pass.queueUpdate(
                                ColorUpdateTask(
                                    pass,
                                    pass.vignetteColorLocation,
                                    vignetteColor
                                )
                            )
                            // This call uses the input span 0.49 to 0 in place of 0.51 to 1,
                            // mirroring the white case for darker settings.
                            vignetteEnd = StructureModels.mapRange(
                                intensity, minIntensity, 0f, initialVignetteStart, finalVignetteStart
                            )

                            pass.vignetteStart = vignetteEnd - 0.4f
                        }
                        else -> {
                            pass.vignetteStart = 1f
                        }
                    }
                    pass.vignetteEnd = vignetteEnd
                    // Both uniforms are uploaded after the branch, so every band, including the
                    // neutral one, updates end and start.
                    pass.setFloat(
                        pass.vignetteEndLocation,
                        pass.vignetteEnd
                    )
                    pass.setFloat(
                        pass.vignetteStartLocation,
                        pass.vignetteStart
                    )
                }
            }
        }
        // A single redraw follows each slider change, in either mode.
        renderer!!.textureView.requestRender()
    }

    /**
     * Setting slider.value here fires the change listener with fromUser false, so the stored
     * progress is shown without being applied to any filter.
     */
    override fun showItemSlider(item: AdjustDetailModel, position: Int) {

        this.selectedPosition = position

        binding.slider.visibility = View.VISIBLE
        if (!isAdjustments) {
            binding.slider.value = structureList[position].getSeekBarProgress().toFloat()
        } else {
            binding.slider.value = effects[position].getSeekBarProgress().toFloat()
        }
    }
}
