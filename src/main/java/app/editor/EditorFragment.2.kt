/*
 * Shows the session's edited bitmap and a bottom sheet of sticker categories, one tab per
 * category, and adds chosen stickers to a sticker view. The view binding is valid only between
 * onCreateView and onDestroyView. EventBus delivers events only between onStart and onStop. A
 * ShowLoaderEvent opens the loading dialog, and a later BitmapUpdateEvent adds the sticker and
 * dismisses the dialog; both collapse an expanded sheet.
 */
package app.editor

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mirator.photoeditorone.editor.models.MoshiInstance
import com.mirator.photoeditorone.editor.models.StickerElements
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel
import java.util.Locale
import kotlin.math.roundToInt
import net.idik.lib.cipher.so.CipherClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EditorFragment : Fragment() {

    private var _binding: EditorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that can run outside
     * that window use _binding instead.
     */
    private val binding get() = _binding!!
    private lateinit var stickerElements: StickerElements
    private lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var viewModel : EditorViewModel
    /**
     * Peek height in pixels; it stays 0 until onViewCreated computes it.
     */
    private var sheetPeekHeight: Int = NO_VALUE
    private val loadingDialog = ProgressDialogHelper.instance

    companion object {
        private const val NO_VALUE = 0
    }

    /**
     * EventBus's default thread mode runs this on the posting thread, so the event must be posted
     * from the main thread because the handler touches the dialog and the sheet.
     */
    @Subscribe
    fun downloadImageToBitmap(mShowLoaderEvent: ShowLoaderEvent){
        loadingDialog.show(requireContext(),"Loading...", false)
        // Collapsing an expanded sheet keeps the image visible while the sticker bitmap loads.
        if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment instance
        // survives.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the work to a later UI-thread message instead of running it inside
        // onResume, and the null check skips it when there is no view.
        _binding?.let { binding ->
            binding.editedImage.post(ResumeRunnable(binding, this))
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guards stop register and unregister from running twice if lifecycle
        // callbacks repeat.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }
    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val editedBitmap = BlurSessionHolder.session?.bitmapsModel?.editedBitmap
        // Without an edited bitmap there is nothing to edit, so the screen backs out and skips all
        // setup below.
        if (editedBitmap == null) {
            requireActivity().onBackPressed()
            return
        }

        // Calculate the sheetPeekHeight
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // A 2400-pixel-tall display gives 2400 / 3.5 = 685.7, rounded to 686; the system display
        // metrics are used, not the window's.
        sheetPeekHeight = (screenHeight / 3.5).roundToInt()

        viewModel = ViewModelProvider(requireActivity()).get(EditorViewModel::class.java)

        // Calling toString on the nullable result turns a missing argument into the text "null".
        val data = requireArguments().getString("data").toString()

        _binding?.let { binding ->

            ImageLoader.with(requireActivity()).load(BlurSessionHolder.session?.bitmapsModel?.editedBitmap).into(binding.backgroundImage)
            binding.touchArea.setOnTouchListener(TouchAreaListener(binding))
            // Falls back to the view model's other bitmap when primaryBitmap returns null.
            binding.editedImage.setImageBitmap(viewModel.primaryBitmap() ?: viewModel.fallbackBitmap())

            binding.applyButton.setOnClickListener(ApplyClickListener(binding, this))
            binding.backButton.setOnClickListener(BackClickListener(this))
            binding.resetButton.setOnClickListener(ResetClickListener(binding))
        }

        /*Sticker IMP*/
        stickerElements = MoshiInstance.getMoshi().adapter(StickerElements::class.java).fromJson(
            StickerFileUtils.FileHelper.readAssetText(requireContext(), CipherClient.stickerPath()).toString()
        ) as StickerElements

        // Get BottomSheet
        sheetBehavior = BottomSheetBehavior.from(binding.stickerBottomSheet)
        sheetBehavior.j(true)
        sheetBehavior.l(sheetPeekHeight)

        // Create ViewPager Adapter and Assign in viewpager
        val stickerPagerAdapter = StickerPagerAdapter(requireActivity(), stickerElements)
        binding.viewPager.adapter = stickerPagerAdapter
        // Keeps up to three pages on each side of the current one alive, so they are not recreated
        // on every swipe.
        binding.viewPager.offscreenPageLimit = 3

        // Attach TabLayout with ViewPager2
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // attach creates one tab per adapter page, so tabCount in the loop below equals the number
        // of pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigStrategy
        ).attach()

        // Monitor tab changes
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())

        // Adding  sticker icon
        _binding?.tabLayout?.let { tabLayout ->
            for (i in 0 until tabLayout.tabCount) {

                // Tab positions index straight into the sticker element list, so its order must
                // match the adapter's pages.
                val stickerElement = stickerElements.getStickerElements()[i]

                val customTabView = requireActivity().layoutInflater.inflate(R.layout.customtab, null)

                // Each lookup throws a NullPointerException naming the missing id instead of
                // continuing with a null view.
                val lockTab: ImageView = customTabView.findViewById<ImageView>(R.id.lockTab)
                    ?: throw NullPointerException("Missing required view with ID: " + customTabView.resources.getResourceName(R.id.lockTab))
                val whiteUnderline: View = customTabView.findViewById<View>(R.id.whiteLine)
                    ?: throw NullPointerException("Missing required view with ID: " + customTabView.resources.getResourceName(R.id.whiteLine))
                val textView: AppCompatImageView = customTabView.findViewById<AppCompatImageView>(R.id.iconTab)
                    ?: throw NullPointerException("Missing required view with ID: " + customTabView.resources.getResourceName(R.id.iconTab))

                // Load drawable resource based on CThumb
                val drawableResourceId = StickerIconMap.thumbIcons[stickerElement.getCThumb().lowercase(Locale.ROOT)]!!
                // The lowercased CThumb must be a key in thumbIcons, because the non-null
                // assertion above throws for an unmapped thumb.
                textView.setImageResource(drawableResourceId)

                // Show or hide the white underline based on tab position
                if (i == 0) {
                    // Only the first tab starts highlighted, with its underline shown at full
                    // opacity; the other tabs start at half opacity.
                    whiteUnderline.visibility = View.VISIBLE
                    textView.alpha = 1.0f
                } else {
                    whiteUnderline.visibility = View.GONE
                    textView.alpha = 0.5f
                }

                // The lock appears only for premium categories when the user is not premium.
                val result: Boolean = stickerElement.isPremium() && !AppConfig.isPremiumUser
                if (result) {
                    lockTab.visibility = View.VISIBLE
                } else {
                    lockTab.visibility = View.GONE
                }

                // Replaces the mediator's default tab content with the custom view.
                tabLayout.getTabAt(i)?.customView = customTabView
            }
        }

    }

    @Subscribe
    fun updateBitMap(mBitMapData: BitmapUpdateEvent){
        // Wraps the delivered bitmap as a drawable so the sticker view can take it as a new
        // sticker.
        val drawable = BitmapDrawable(resources,mBitMapData.bitmap)
        val sticker = ResultNavigator(drawable)
        binding.run {
            stickerView.addSticker( sticker,1 )
        }
        // Closes the dialog that downloadImageToBitmap opened.
        loadingDialog.dismiss()
        if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        Log.d("TAG", "bitMap : ${mBitMapData.bitmap}")
    }


    @Subscribe
    fun updateForBottomSheet(close: BottomSheetCloseEvent){
        // Receives the close event but only logs a constant false.
        Log.d("TAG", "updateForBottomSheet : ${false}")
    }

}
