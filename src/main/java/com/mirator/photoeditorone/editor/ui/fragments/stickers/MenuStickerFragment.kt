/*
 * Lets the user place stickers on the photo being edited and merges them into the editor's bitmap
 * when Apply is pressed. Once the view exists it checks for an edited bitmap, sizes the sticker
 * area to that bitmap's aspect ratio, and builds a bottom sheet of sticker category tabs. Sticker
 * bitmaps arrive as EventBus events, and the fragment only receives them between onStart and
 * onStop. A loader dialog opens while a sticker downloads and closes once the sticker is added or
 * the load fails. On Apply, the sticker layer is drawn to a bitmap, combined with the view model's
 * bitmap, and the fragment pops itself off the back stack.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prinolix.downloadlib.dialogs.CustomProgressDialog
import com.mirator.AiBlurEditor.R
import com.mirator.AiBlurEditor.databinding.FragmentMenuStickerBinding
import com.mirator.AiBlurEditor.databinding.StickerNavTabBinding
import com.mirator.photoeditorone.editor.events.CloseBottomSheetEvent
import com.mirator.photoeditorone.editor.events.ShowLoaderEvent
import com.mirator.photoeditorone.editor.events.UpdateBitmapEvent
import com.mirator.photoeditorone.editor.models.StickerElements
import com.mirator.photoeditorone.editor.ui.adapters.TabsPagerStickerAdapter
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel
import app.editor.AppConfig
import app.editor.BlurSessionHolder
import com.xiaopo.flying.sticker.DrawableSticker
import java.util.Locale
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MenuStickerFragment : Fragment() {
    /**
     * Shared by the two loader subscribers: shown on a ShowLoaderEvent(true), dismissed on a
     * failed load or when a sticker bitmap arrives.
     */
    private val mCustomProgress = CustomProgressDialog()

    /**
     * Null outside the onCreateView to onDestroyView window, so code that may run later uses
     * binding?.
     */
    private var binding: FragmentMenuStickerBinding? = null
    private lateinit var viewModel: EditorViewModel
    /**
     * Assigned in stickerUiPopulation, and the EventBus subscribers read it to collapse the sheet.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Must be loaded before stickerUiPopulation, since both the pager adapter and the tab icons
     * read it.
     */
    private lateinit var stickerElements: StickerElements

    private var uiType: String? = null
    /**
     * Bottom sheet peek height in pixels, set in onViewCreated before stickerUiPopulation uses it.
     */
    private var remainingHeight = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMenuStickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance is
        // still retained.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the sticker area is sized again after returning to this screen.
        setStickerViewParams()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when an already registered subscriber is registered again, so
        // registration is guarded.
        EventBus.getDefault().apply {
            if (!isRegistered(this@MenuStickerFragment)) {
                register(this@MenuStickerFragment)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().apply {
            if (isRegistered(this@MenuStickerFragment)) {
                unregister(this@MenuStickerFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val editedBitmap = BlurSessionHolder.instance?.bitmapsModel?.editedBitmap
        // Without an edited bitmap the screen leaves at once, before viewModel and sheetBehavior
        // are assigned.
        if (editedBitmap == null) {
            requireActivity().onBackPressed()
            return
        }
        val resources = Resources.getSystem()
        // One third and a half of the device screen height. For example, 2400 px / 3.5 = 685.7,
        // which rounds to a 686 px peek height.
        val desiredHeight = resources.displayMetrics.heightPixels / 3.5
        remainingHeight = desiredHeight.roundToInt()

        // Scoped to the activity, so the bitmap written in saveImage is the one other editor
        // screens see.
        viewModel = ViewModelProvider(requireActivity())[EditorViewModel::class.java]
        uiType = requireArguments().getString("data").toString()


        binding?.apply {
            compareEditedPic(this)
            mainImageView.setImageBitmap(
                viewModel.bitmap ?: viewModel.originalBitmap
            )
            // apply image on main background image view
            applyImageView.setOnClickListener {
                // With no stickers placed, Apply behaves like Cancel and merges nothing.
                if (stickerView.stickerCount < 1) {
                    requireActivity().supportFragmentManager.popBackStack()
                } else {
                    applyImageView.visibility = View.GONE
                    applyProgressView.visibility = View.VISIBLE
                    saveImage()
                    applyImageView.visibility = View.VISIBLE
                    applyProgressView.visibility = View.GONE
                }
            }
            // bottom cancel image view
            cancelImageView.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }
            // parent View
            parentView.setOnClickListener {
                // Tapping outside any sticker hides the stickers' control icons.
                stickerView.apply {
                    showIcons = false
                    this.postInvalidate()
                }
            }

        }

        // Must run before stickerUiPopulation, which reads stickerElements through the tab setup.
        getStickerElementsFromAsset()
        stickerUiPopulation()

    }

    /**
     * Holding compareClick shows the edited bitmap over the work area. Returning true consumes
     * ACTION_DOWN so the matching ACTION_UP or ACTION_CANCEL also arrives here and hides it again.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun compareEditedPic(binding: FragmentMenuStickerBinding) {
        val originalBitmapLocal =
            BlurSessionHolder.instance?.bitmapsModel?.editedBitmap
        Glide.with(requireActivity()).load(originalBitmapLocal).into(binding.defaultImageView)
        binding.compareClick.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.defaultImageView.visibility = View.VISIBLE
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.defaultImageView.visibility = View.GONE
                }
            }
            true
        }
    }

    private fun getStickerElementsFromAsset() {
        stickerElements = viewModel.getStickerElementsFromAsset(requireContext())
    }

    /**
     * Sizes contentView so it fits inside mainImageView with the view model bitmap's aspect ratio.
     */
    private fun setStickerViewParams() {
        binding?.apply {
            //Set image parameters
            mainImageView.post {
                // Posted so the code runs after layout, when mainImageView has real width and
                // height.
                try {
                    // The names are crossed: targetImageViewWidth holds the view's height and
                    // becomes the layout height, and vWidth holds the bitmap's height.
                    var targetImageViewWidth = mainImageView.height
                    var targetImageViewHeight = mainImageView.width

                    val vWidth = viewModel.bitmap!!.height
                    val vHeight = viewModel.bitmap!!.width

                    // shrink one side of the view so it keeps the bitmap's aspect ratio
                    val scaledViewHeight = targetImageViewWidth * vHeight
                    val scaledViewWidth = targetImageViewHeight * vWidth
                    // Compares the aspect ratios by cross-multiplying and shrinks one side with
                    // integer division. For example, a 1000x1500 view and a 2000x1000 bitmap give
                    // 1500*2000 > 1000*1000, so the height becomes 1000*1000/2000 = 500, producing
                    // a 1000x500 area.
                    if (scaledViewHeight <= scaledViewWidth) {
                        targetImageViewHeight = scaledViewHeight / vWidth
                    } else {
                        targetImageViewWidth = scaledViewWidth / vHeight
                    }

                    // The constructor takes width then height, so the width comes from
                    // targetImageViewHeight.
                    val layoutParams = ConstraintLayout.LayoutParams(
                        targetImageViewHeight,
                        targetImageViewWidth
                    )

                    layoutParams.apply {
                        // Anchored above the guideline and centred horizontally against the
                        // parent.
                        bottomToTop = hSplitGuideline684.id
                        endToEnd = ConstraintSet.PARENT_ID
                        startToStart = ConstraintSet.PARENT_ID
                        topToTop = ConstraintSet.PARENT_ID
                    }

                    contentView.layoutParams = layoutParams

                } catch (e: Exception) {
                    // A null bitmap, which makes the !! throw, is only logged here, and
                    // contentView keeps its previous layout.
                    Log.e(
                        javaClass.simpleName,
                        "setStickerViewParams", e
                    )
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun stickerTabViewPager() {
        val adapterLocal = TabsPagerStickerAdapter(requireActivity(), stickerElements)
        binding!!.apply {
            stickerViewpager.adapter = adapterLocal
            // Keeps up to three pages on each side of the current one alive, so switching tabs
            // nearby doesn't rebuild them.
            stickerViewpager.offscreenPageLimit = 3
            stickerTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            // Attaching creates one tab per adapter page. setCustomTabTitles depends on those tabs
            // existing, so it runs after this.
            TabLayoutMediator(stickerTabLayout, stickerViewpager, TabConfigurator).attach()
            stickerTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Assumes each tab's custom view root is a ConstraintLayout, as set in
                // setCustomTabTitles, and the cast fails otherwise.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    Log.d("TAG", "onTabSelected : " + tab.position)
                    val f = tab.customView as ConstraintLayout
                    f.findViewById<ImageView>(R.id.tab_icon_view).alpha = 1f
                    f.findViewById<View>(R.id.tab_icon_under_line).visibility = View.VISIBLE
                    // Changes only a tab that has an icon set. The visible icon lives in the
                    // custom view.
                    tab.icon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    Log.d("TAG", "onTabUnselected : " + tab.position)
                    val f = tab.customView as ConstraintLayout
                    f.findViewById<ImageView>(R.id.tab_icon_view).alpha = .5f
                    f.findViewById<View>(R.id.tab_icon_under_line).visibility = View.GONE
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    Log.d("TAG", "onTabReselected : " + tab.position)
                }
            })
            setCustomTabTitles()
        }
    }

    // tabs get custom views in setCustomTabTitles, nothing to configure here
    private object TabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        }
    }

    /**
     * Gives each tab a custom view built from the sticker element at the same position, so the
     * elements must be in the adapter's page order.
     */
    private fun setCustomTabTitles() {
        var layoutInflateInner: LayoutInflater
        var customNavTabBinding: StickerNavTabBinding
        binding?.apply {
            for (i in 0 until stickerTabLayout.tabCount) {
                val stickerTabElement = stickerElements.stickerElements[i]
                layoutInflateInner = requireActivity().layoutInflater
                customNavTabBinding = StickerNavTabBinding.inflate(layoutInflateInner)
                // The thumbnail key is lowercased with Locale.ROOT so device locale rules can't
                // change it. A key missing from stickersResArray throws at the !!.
                customNavTabBinding.tabIconView.setImageResource(StickersRes.stickersResArray[stickerTabElement.cThumb.lowercase(Locale.ROOT)]!!)
                // Tab 0 starts out styled as selected, matching the look the selection listener
                // applies.
                if (i == 0) {
                    customNavTabBinding.tabIconUnderLine.visibility = View.VISIBLE
                    customNavTabBinding.tabIconView.alpha = 1f
                } else {
                    customNavTabBinding.tabIconUnderLine.visibility = View.GONE
                    customNavTabBinding.tabIconView.alpha = .5f
                }
                // The premium badge shows only for premium categories while there is no
                // subscription.
                customNavTabBinding.ivPremium.visibility =
                    if (stickerTabElement.isPremium && !AppConfig.isSubscribed) View.VISIBLE else View.GONE
                stickerTabLayout.getTabAt(i)?.customView = customNavTabBinding.root
            }
        }
    }

    private fun stickerUiPopulation() {
        binding!!.apply {
            sheetBehavior = BottomSheetBehavior.from(stickerBottomSheet)
            sheetBehavior.isFitToContents = true
            // Peek height from remainingHeight, with the sheet fitted to its content height.
            sheetBehavior.peekHeight = remainingHeight
            stickerTabViewPager()
        }
    }

    /**
     * Must run while the view is laid out, because captureViewSecond draws stickerParentView at
     * its measured size.
     */
    internal fun saveImage() {
        binding!!.stickerView.apply {
            // Setting this flag before the synchronous draw in captureViewSecond means the capture
            // uses the save-time drawing mode.
            showBorderForSave = true
            invalidate()
            // The capture is drawn over the picture at its size; when captureViewSecond returns
            // null the picture stays as it is.
            captureViewSecond()?.let {
                viewModel.bitmap = AppConfig.combine(viewModel.bitmap!!, it)
            }
            val activity = requireActivity()
            // The fragment leaves whether or not the merge happened.
            activity.supportFragmentManager.popBackStack()
        }
    }

    /**
     * Renders stickerParentView into a new ARGB_8888 bitmap of its measured size. A view that
     * isn't measured yet gives null, as does any Exception or OutOfMemoryError.
     */
    private fun captureViewSecond(): Bitmap? {
        try {
            binding?.let {
                it.stickerParentView?.let { view ->
                    if (view.measuredHeight > 0 && view.measuredWidth > 0) {
                        val bitmap = Bitmap.createBitmap(
                            view.measuredWidth,
                            view.measuredHeight, Bitmap.Config.ARGB_8888
                        )
                        // Lays the view out again at its current bounds before drawing it.
                        view.layout(view.left, view.top, view.right, view.bottom)
                        view.draw(Canvas(bitmap))
                        // Returns a mutable copy of the drawn bitmap.
                        return bitmap.copy(bitmap.config, true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (o: OutOfMemoryError) {
            o.printStackTrace()
        }
        return null
    }


    /**
     * Delivered on the thread that posts the event (EventBus's default mode), and only while
     * registered between onStart and onStop. Wraps the bitmap as a sticker, closes the loader, and
     * collapses an expanded sheet so the new sticker is visible.
     */
    @Subscribe
    fun updateBitMap(mBitMapData: UpdateBitmapEvent) {
        val drawable: Drawable = BitmapDrawable(resources, mBitMapData.bitmap)
        val drawableSticker = DrawableSticker(drawable)
        binding!!.apply {
            stickerView.addSticker(drawableSticker, 1)
        }
        mCustomProgress.dismiss()
        if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        Log.d("TAG", "bitMap : ${mBitMapData.bitmap}")
    }

    /**
     * The flag decides the case. Show opens a non-cancelable loader and collapses an expanded
     * sheet, and false only dismisses it.
     */
    @Subscribe
    fun downloadImageToBitmap(mShowLoaderEvent: ShowLoaderEvent) {
        // ShowLoaderEvent(false), a failed load, closes the loader.
        if (!mShowLoaderEvent.show) {
            mCustomProgress.dismiss()
            return
        }
        mCustomProgress.show(requireContext(), "Loading...", false)
        if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) sheetBehavior.state =
            BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * The event is only logged, and the sheet state stays as it is.
     */
    @Subscribe
    fun updateForBottomSheet(close: CloseBottomSheetEvent) {
        Log.d("TAG", "updateForBottomSheet : false")
    }


    companion object {
    }

}
