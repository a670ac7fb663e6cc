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
import com.mirator.photoeditorone.editor.ui.view.i
import com.mirator.photoeditorone.editor.ui.view.k0
import com.mirator.photoeditorone.editor.ui.view.o
import com.mirator.photoeditorone.editor.ui.view.y
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel
import com.mirator.repositories.bitmaprepo.b
import com.mirator.ui.purchase.PurchaseActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdjustStructureFragment : Fragment(), AdjustDetailAdapter.ItemClickListener {
    private lateinit var mUiType: String
    // Binding
    lateinit var binding: FragmentAdjustDetailBinding

    // Global Variables
    lateinit var viewModel: EditorViewModel
    var isAdjustments = false
    var selectedFilter = -1

    // Adjust & Structure
    val effectsList = EffectsAdjustmentFactory().effects
    private var adjustmentLayer: com.mirator.photoeditorone.editor.ui.view.d? = null
    private var structureLayer: k0? = null
    lateinit var structureList: ArrayList<AdjustDetailModel>

    var renderer: i? = null
    private var job = Job()
    private var scopeForSaving = CoroutineScope(job + Dispatchers.Main)

    object LabelFormatter : com.google.android.material.slider.LabelFormatter {
        override fun getFormattedValue(value: Float): String {
            // Whole numbers only, for example 42.6 gives "43". Locale.US keeps the digits
            // independent of the device locale.
            return String.format(Locale.US, "%.0f", value)
        }
    }

    /**
     * Inside the renderer's b block, f runs first and then exactly the one layer for the current
     * mode is added. The layer for that mode must already be non-null, so this runs only after
     * onViewCreated has created it.
     */
    fun initLayers() {
        renderer!!.b {
            renderer!!.f()
            if (isAdjustments) {
                renderer!!.a(adjustmentLayer!!)
            } else {
                renderer!!.a(structureLayer!!)
            }
        }
        renderer!!.m.requestRender()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun compareEditedPic(binding: FragmentAdjustDetailBinding) {
        val mEditedBitmap = b.getInstance()?.savedattributes?.editedBitmap

        requireActivity().let { Glide.with(it).load(mEditedBitmap).into(binding.defaultImageView) }
        // Returning true consumes ACTION_DOWN, which is required for the later ACTION_UP to reach
        // this listener. The unedited preview is shown only while the view is pressed.
        binding!!.compareClick.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding!!.defaultImageView.visibility = View.VISIBLE
                }
                MotionEvent.ACTION_UP -> {
                    binding!!.defaultImageView.visibility = View.GONE
                }
            }
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAdjustDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any save still running in scopeForSaving once the view is gone.
        job.cancel()
    }

    /**
     * intensity is the slider value as an Int. selectedFilter must already index the list for the
     * current mode, which onSelection ensures.
     */
    fun changeAdjustment(intensity: Int) {
        val newProgress = intensity

        if (isAdjustments) {
            when (effectsList[selectedFilter].effectID) {
                0 -> {
                    adjustmentLayer!!.apply {
                        i.m(a(newProgress, effectsList[selectedFilter].range))
                    }
                }
                1 -> {
                    adjustmentLayer!!.apply {
                        j.m(a(newProgress, effectsList[selectedFilter].range))
                    }
                }
                2 -> {
                    adjustmentLayer!!.apply {
                        k.m(a(newProgress, effectsList[selectedFilter].range))
                    }
                }
                3 -> {
                    adjustmentLayer!!.apply {
                        l.m(a(newProgress, effectsList[selectedFilter].range))
                    }
                }
                4 -> {
                    adjustmentLayer!!.apply {
                        val value = a(newProgress, effectsList[selectedFilter].range)
                        m.q = value
                        m.k(m.r, value)
                    }
                }
                5 -> {
                    adjustmentLayer!!.apply {
                        val value = a(newProgress, effectsList[selectedFilter].range)
                        n.k = value
                        n.k(n.l, value)
                    }
                }
                6 -> {
                    adjustmentLayer!!.apply {
                        val value = a(newProgress, effectsList[selectedFilter].range)
                        o.n = value
                        // Unlike the other branches, the shader input here is scaled down while
                        // o.n keeps the unscaled value. For example, 50 becomes 0.5f.
                        o.k(o.m, (value / 100.0).toFloat())
                    }
                }
                7 -> {
                    adjustmentLayer!!.apply {
                        o.m(a(newProgress, effectsList[selectedFilter].range))
                    }
                }
            }
        }

        else {
            val structure = structureLayer!!.structureRenderer

            // Structure items are dispatched through y.mode rather than by their list position, so
            // an item's place in structureList need not match the number of its branch here.
            when (y.mode[selectedFilter]) {
                2 -> {
                    val min = com.mirator.photoeditorone.editor.ui.utils.a_2.b.min
                    val max = com.mirator.photoeditorone.editor.ui.utils.a_2.b.max

                    val satValue = com.mirator.photoeditorone.commons.utils.a_2.b(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.p = satValue
                    structure.k(structure.q, satValue)
                }
                1 -> {
                    val min = com.mirator.photoeditorone.editor.ui.utils.a_2.c.min
                    val max = com.mirator.photoeditorone.editor.ui.utils.a_2.c.max

                    val tintValue = com.mirator.photoeditorone.commons.utils.a_2.b(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.P = tintValue
                    structure.k(structure.Q, tintValue)
                }
                3 -> {
                    val min = com.mirator.photoeditorone.editor.ui.utils.a_2.d.min
                    val max = com.mirator.photoeditorone.editor.ui.utils.a_2.d.max

                    val tempValue = com.mirator.photoeditorone.commons.utils.a_2.b(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.t = tempValue
                    structure.k(structure.u, tempValue)
                }
                4 -> {
                    val min = com.mirator.photoeditorone.editor.ui.utils.a_2.e.min
                    val max = com.mirator.photoeditorone.editor.ui.utils.a_2.e.max

                    val blacks = com.mirator.photoeditorone.commons.utils.a_2.b(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.z = blacks
                    structure.k(structure.A, blacks)
                }
                5 -> {
                    val min = com.mirator.photoeditorone.editor.ui.utils.a_2.f.min
                    val max = com.mirator.photoeditorone.editor.ui.utils.a_2.f.max

                    var sharpenValue = com.mirator.photoeditorone.commons.utils.a_2.b(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.B = sharpenValue
                    structure.k(structure.C, sharpenValue)
                }
                0 -> {
                    val min = com.mirator.photoeditorone.editor.ui.utils.a_2.h.min
                    val max = com.mirator.photoeditorone.editor.ui.utils.a_2.h.max

                    var grainValue = com.mirator.photoeditorone.commons.utils.a_2.b(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.r = grainValue
                    structure.k(structure.s, grainValue)
                }
                6 -> {
                    val min = com.mirator.photoeditorone.editor.ui.utils.a_2.i.min
                    val max = com.mirator.photoeditorone.editor.ui.utils.a_2.i.max

                    var vignetteValue = com.mirator.photoeditorone.commons.utils.a_2.b(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.D = vignetteValue
                    structure.k(structure.E, vignetteValue)
                }
                7 -> {
                    val min = com.mirator.photoeditorone.editor.ui.utils.a_2.j.min
                    val max = com.mirator.photoeditorone.editor.ui.utils.a_2.j.max

                    var glowValue = com.mirator.photoeditorone.commons.utils.a_2.b(newProgress.toFloat(), 1f, 100f, min, max)
                    structure.N = glowValue
                    structure.k(structure.O, glowValue)
                }
                8 -> {
                    val min = com.mirator.photoeditorone.editor.ui.utils.a_2.g.min
                    val max = com.mirator.photoeditorone.editor.ui.utils.a_2.g.max

                    var hdrValue = com.mirator.photoeditorone.commons.utils.a_2.b(newProgress.toFloat(), 1f, 100f, min, max)

                    // Above the middle blends towards white, below it towards black
                    if (hdrValue >= 0.51) {
                        structure.H = floatArrayOf(1f, 1f, 1f)
                        structure.i(o(structure, structure.I, structure.H))
                        hdrValue = com.mirator.photoeditorone.editor.ui.utils.a_2.k.calculateNewValue(hdrValue, 0.51f, 1f, 1f, .6f)
                        structure.p(hdrValue - 0.4f)
                        structure.o(hdrValue)
                    } else if (hdrValue <= 0.49) {
                        structure.H = floatArrayOf(0f, 0f, 0f)
                        structure.i(o(structure, structure.I, structure.H))
                        hdrValue = com.mirator.photoeditorone.editor.ui.utils.a_2.k.calculateNewValue(hdrValue, 0.49f, 0f, 1f, .6f)
                        structure.p(hdrValue - 0.4f)
                        structure.o(hdrValue)
                    } else {
                        structure.p(1f)
                        structure.o(1f)
                    }
                    structure.k(structure.M, structure.L)
                }
            }
        }
        // Every change is followed by a render request so the GL view shows it.
        renderer!!.m.requestRender()
    }

    // Display Adjust Recyclerview Items
    private fun dummyAdjustRecyclerView() {
        val adjustList = viewModel.getAdjustmentElementsFromAsset(requireContext())
        val adapter = AdjustDetailAdapter(adjustList, requireContext(), this)
        binding.adjustDetailRecyclerView.adapter = adapter
        binding.adjustDetailRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    // Display Structure Recyclerview Items
    private fun structureRecyclerView() {
        structureList = viewModel.getStructureElementsFromAsset(requireContext())
        // Only the structure list gets this callback, which opens PurchaseActivity.
        val adapter = AdjustDetailAdapter(structureList, requireContext(), this, {
            val purchaseIntent = Intent(requireActivity(), PurchaseActivity::class.java)
            purchaseIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(purchaseIntent)
        })
        binding.adjustDetailRecyclerView.adapter = adapter
        binding.adjustDetailRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Restores the slider to the progress stored on the item for the current mode, so each item
     * keeps its own value between selections. Setting the value in code reaches the change
     * listener with fromUser false, so no adjustment is re-applied.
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
        // Without an edited bitmap the screen is left at once, before the renderer or any layer is
        // set up.
        val mEditedBitmap = b.getInstance()?.savedattributes?.editedBitmap ?: run {
            requireActivity().onBackPressed()
            return
        }

        val activity = requireActivity()
        // Scoped to the activity, so the bitmap passed to setBitmap is seen outside this fragment.
        viewModel =  ViewModelProvider(activity).get(EditorViewModel::class.java)
        val glView = binding.glView
        renderer = i(glView)

        mUiType = requireArguments().getString("data").toString()
        // Modes are matched ignoring case. Only "Adjustments" and "Structure" create a layer and
        // fill a list.
        if (mUiType.equals("Adjustments", ignoreCase = true)) {
            isAdjustments = true
            adjustmentLayer = com.mirator.photoeditorone.editor.ui.view.d(1)
            dummyAdjustRecyclerView()
        } else if (mUiType.equals("Structure", ignoreCase = true)) {
            isAdjustments = false
            structureRecyclerView()
            structureLayer = k0(2)
        }

        binding.adjustDetailRecyclerView.visibility = View.VISIBLE
        compareEditedPic(binding)

        // The edited bitmap is passed to the renderer before initLayers adds the adjustment or
        // structure layer.
        renderer?.b {
            renderer?.d(b.getInstance()?.savedattributes?.editedBitmap)
        }
        renderer?.m?.requestRender()

        initLayers()

        binding.intensitySlider.setLabelFormatter(LabelFormatter)

        binding.intensitySlider.addOnChangeListener(object : Slider.OnChangeListener {
            override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
                // Only user drags write progress back to the list item and re-render. Values set
                // from onSelection are skipped here.
                if (fromUser) {
                    isAdjustments.let {
                        val newValue: Int
                        if (isAdjustments) {
                            // toInt truncates, so 42.6 becomes 42, while LabelFormatter shows the
                            // same value as "43".
                            newValue = value.toInt()
                            effectsList[selectedFilter].seekBarProgress = newValue
                            changeAdjustment(newValue)
                        } else {
                            newValue = value.toInt()
                            structureList[selectedFilter].seekBarProgress = newValue
                            changeAdjustment(newValue)
                        }
                    }
                    // Shows the raw float, for example "42.0", not the rounded label text.
                    binding.intensitySliderValues.text = value.toString()
                }
            }
        })

        binding.cancelImageView.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.applyImageView.setOnClickListener {
            // The scope runs on Main, and runWithCoroutine itself moves the rendering to IO.
            scopeForSaving.launch {
                runWithCoroutine()
            }
        }

    }


    /**
     * Re-adds the layer for the current mode, then renders into a mutable copy that has the same
     * config as the repository's edited bitmap, so the stored bitmap itself is not handed to g. If
     * g returns null, nothing is published and the screen stays open.
     */
    suspend fun runWithCoroutine() {
        withContext(Dispatchers.IO) {
            initLayers()

            val bitmap: Bitmap? = renderer?.g(b.getInstance()?.savedattributes?.editedBitmap?.copy(b.getInstance()?.savedattributes?.editedBitmap?.config!!, true))

            bitmap?.let {
                viewModel.setBitmap(bitmap)
                // View changes must go back to the main thread, because this block runs on
                // Dispatchers.IO.
                withContext(Dispatchers.Main) {
                    binding!!.applyImageView.visibility = View.VISIBLE
                    binding!!.applyProgressView.visibility = View.GONE
                }
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    companion object {

        /**
         * data is stored under "data" and read back in onViewCreated to pick the mode.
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
