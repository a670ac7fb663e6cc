/*
 * Lets the user place text stickers over the session's edited bitmap and then merge them into it.
 * onViewCreated leaves through a back press when the session holder has no edited bitmap.
 * Otherwise it wires the bottom sheet, the StickerView callbacks and the add-text button, then
 * either asks for storage permission or goes straight to font loading. Fonts flow downloadFonts →
 * loadsFilesFromLocal, which fills the static font list, → getTextElements → textTabViewPager →
 * setCustomTabTitles. Double taps, the add-text button, EventBus text items and
 * onEditTextChangeListener all share the mutable fontModelO, and each edit adds a TextSticker to
 * the StickerView. Apply captures the sticker layer, combines it onto viewModel.bitmap and pops
 * the back stack.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prinolix.downloadlib.events.ResponseCallBack
import com.prinolix.downloadlib.main.DownloadManager
import com.prinolix.downloadlib.main.DownloadUtils
import com.mirator.AiBlurEditor.R
import com.mirator.AiBlurEditor.databinding.FragmentMenuTextBinding
import app.editor.AppConfig
import app.editor.BlurSessionHolder as BitmapRepository
import app.editor.PermissionHelper as PermissionUtils
import app.editor.StickerFileUtils as FileUtils
import com.mirator.photoeditorone.editor.events.CloseBottomSheetEvent as BottomSheetEvent
import com.mirator.photoeditorone.editor.models.FontModel
import com.mirator.photoeditorone.editor.models.TextElements
import com.xiaopo.flying.sticker.TextSticker
import com.mirator.photoeditorone.editor.ui.adapters.TabsPagerTextAdapter
import com.mirator.photoeditorone.editor.ui.fragments.stickers.TextEditorDialogFragment.TextEditorListener as OnTextEditorListener
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.Sticker

import ja.burhanrashid52.photoeditor.TextStyle
import ja.burhanrashid52.photoeditor.ViewType

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

import kotlin.math.roundToInt

import net.idik.lib.cipher.so.CipherClient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MenuTextFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! in this class must run
     * while the view exists.
     */
    private var binding: FragmentMenuTextBinding? = null
    /**
     * Holds the "data" argument; it is read in onCreate and read again in onViewCreated.
     */
    private var mUiType: String? = null
    private lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Peek height of the bottom sheet, one 3.5th of the screen height. For example, 2400 px / 3.5
     * = 685.7, which rounds to 686.
     */
    private var remainingHeight: Int = 0
    /**
     * Filled by getTextElements. textTabViewPager and setCustomTabTitles dereference it with !!,
     * so they must run after it is set.
     */
    var textElements: TextElements? = null
    private val READ_WRITE_STORAGE: Int = 52
    private lateinit var viewModel: EditorViewModel
    /**
     * Working model shared by every edit path. Each onTextEdited replaces it with the dialog's
     * result, so the last edit's values stay here until the add-text button resets it.
     */
    private lateinit var fontModelO: FontModel
    /**
     * Subfolder under the app's external files dir where fonts are looked up and downloaded to.
     * The same name is passed to buildFontPath as the literal "Fonts".
     */
    private val folderName = "Fonts"
    /**
     * Evaluates to "Fonts.zip". It is passed to downloadFonts as mFileName and exposed through
     * getFileNameExt.
     */
    private val fileNameExt = "Fonts" + ".zip"

    companion object {
        @JvmStatic
        lateinit var fontModelArrayList: ArrayList<FontModel>

        /**
         * Stores mData under the "data" key. onViewCreated reads that key with !!, so the fragment
         * must carry this argument.
         */
        fun newInstance(mData: String): MenuTextFragment {
            val f = MenuTextFragment()
            val b = Bundle()
            b.putString("data", mData)
            f.arguments = b
            return f
        }

        @JvmStatic
        fun isFontModelInitialized(): Boolean {
            // Uses the property reference's isInitialized, so the check works without touching the
            // uninitialized value.
            return ::fontModelArrayList.isInitialized
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing value is stored as an empty string rather than null.
            mUiType = it.getString("data") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMenuTextBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ensures the session holder exists before its edited bitmap is read. If it is freshly
        // created, the bitmap is absent and the run block further down takes over.
        if (BitmapRepository.instance == null) {
            BitmapRepository.instance = BitmapRepository()
        }
        // All setup below runs only when an edited bitmap exists; without one, the fragment leaves
        // through onBackPressed.
        BitmapRepository.instance?.bitmapsModel?.editedBitmap?.let {

            remainingHeight =
                (Resources.getSystem().displayMetrics.heightPixels / 3.5).roundToInt()


            // The ViewModel is scoped to the activity, so the bitmap replaced in saveImage is the
            // one the activity and its other fragments read.
            viewModel = ViewModelProvider(requireActivity()).get(EditorViewModel::class.java)

            sheetBehavior = BottomSheetBehavior.from(binding!!.textBottomSheet)
            sheetBehavior.isFitToContents = true
            // Collapsing the sheet shows this peek height rather than hiding it.
            sheetBehavior.peekHeight = remainingHeight

            // Re-reads the argument with !!, which throws if the fragment was created without
            // "data".
            mUiType = requireArguments().getString("data")!!
            // Uses the same defaults the add-text button uses: size 18 and backgroundType "1".
            this.fontModelO = FontModel("", false, true, "", 18F, "", backgroundType = "1")

            // Falls back to originalBitmap while no edited bitmap has been stored in the ViewModel
            // yet.
            binding!!.photoEditorView.source.setImageBitmap(viewModel.bitmap ?: viewModel.originalBitmap)

            val menuBinding = binding!!
            compareEditedPic(menuBinding)

            menuBinding.applyImageView.setOnClickListener {

                // With no stickers placed, apply just closes the screen and leaves
                // viewModel.bitmap unchanged.
                if (menuBinding.stickerView.stickerCount < 1) {
                    requireActivity().supportFragmentManager.popBackStack()
                } else {
                    menuBinding.applyImageView.visibility = View.GONE
                    menuBinding.applyProgressView.visibility = View.VISIBLE

                    // On success saveImage pops the back stack. If the capture fails it returns
                    // early, and the screen stays with its stickers.
                    saveImage()

                    menuBinding.applyImageView.visibility = View.VISIBLE
                    menuBinding.applyProgressView.visibility = View.GONE
                }
            }
            menuBinding.cancelImageView.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }

            menuBinding.textParentView.setOnClickListener {
                // Tapping the background hides the sticker handles. postInvalidate schedules the
                // redraw that removes them.
                menuBinding.stickerView.showIcons = false
                menuBinding.stickerView.postInvalidate()
            }

            // setStickerViewParams later aspect-fits textContentView to this view's size and this
            // bitmap's ratio.
            menuBinding.mainImageView.setImageBitmap(viewModel.bitmap ?: viewModel.originalBitmap)


            binding!!.stickerView.setOnStickerOperationListener(
                object : StickerView.OnStickerOperationListener {
                    override fun onStickerAdded(sticker: Sticker) {}
                    override fun onStickerClicked(sticker: Sticker) {}
                    override fun onStickerDeleted(sticker: Sticker) {}

                    // Double tap reopens the editor prefilled with the tapped sticker. The cast
                    // relies on this class adding only TextSticker instances.
                    override fun onStickerDoubleTapped(sticker: Sticker) {

                        Log.d("TAG", "onStickerDoubleTapped : $sticker")

                        val textStickerData = sticker as TextSticker

                        // Copies the sticker's text, colors and font into the shared model so the
                        // dialog starts from them. isDefault false marks the model as not the
                        // blank default.
                        this@MenuTextFragment.fontModelO.value = textStickerData.value
                        this@MenuTextFragment.fontModelO.mTextColorFinal = textStickerData.textColor
                        this@MenuTextFragment.fontModelO.mBgColorFinal = textStickerData.bgColor
                        this@MenuTextFragment.fontModelO.fontName = textStickerData.fontName
                        fontModelO.isDefault = false

                        val textEditorDialogFragment =
                            TextEditorDialogFragment.showDialog(
                                childFragmentManager,
                                this@MenuTextFragment.fontModelO
                            )
                        textEditorDialogFragment.setOnTextEditorListener(object : OnTextEditorListener {
                                override fun onTextEdited(model: FontModel) {
                                    // Collapses the sheet to its peek height so the canvas is
                                    // visible after editing.
                                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                                    this@MenuTextFragment.fontModelO = model

                                    val styleBuilder = HashMap<TextStyle, Any>()
                                    styleBuilder[TextStyle.COLOR] = model.mTextColorFinal
                                    styleBuilder[TextStyle.SPAN_BG] = model.mBgColorFinal

                                    // The replacement sticker is built only when the returned
                                    // model has a fontPath. With an empty path, the canvas keeps
                                    // the old sticker unchanged.
                                    if (this@MenuTextFragment.fontModelO.fontPath.isNotEmpty()) {
                                        // The typeface is read only when the file exists, because
                                        // Typeface.createFromFile fails on a missing file.
                                        if (File(this@MenuTextFragment.fontModelO.fontPath).exists()) {
                                            val typeface = Typeface.createFromFile(this@MenuTextFragment.fontModelO.fontPath)
                                            styleBuilder[TextStyle.FONT_FAMILY] = typeface
                                        }

                                        val stickerFontColor = this@MenuTextFragment.fontModelO.mTextColorFinal
                                        val stickerCanvasBgColor =
                                            this@MenuTextFragment.fontModelO.mBgColorFinal
                                        val stickerImage =
                                            BitmapDrawable(resources, this@MenuTextFragment.fontModelO.fontPath)
                                        val stickerText = this@MenuTextFragment.fontModelO.value
                                        val stickerFont = this@MenuTextFragment.fontModelO.fontName

                                        val textSticker = TextSticker(
                                            stickerImage,
                                            stickerFontColor,
                                            stickerCanvasBgColor,
                                            stickerText,
                                            stickerFont
                                        )

                                        // Remove the sticker being edited before adding its replacement
                                        val stickerView = binding!!.stickerView
                                        // currentSticker is the sticker the StickerView last
                                        // selected, which is the one just double-tapped. Removing
                                        // it first leaves only one copy on the canvas.
                                        val currentSticker = stickerView.currentSticker
                                        if (currentSticker != null) {
                                            stickerView.remove(currentSticker)
                                        } else {
                                            Log.d("StickerView", "remove: the sticker is not in this StickerView")
                                        }
                                        // Every addSticker call in this class passes the same
                                        // position argument, 1.
                                        binding!!.stickerView.addSticker(textSticker, 1)
                                    }

                                }
                            })
                    }

                    override fun onStickerDragFinished(sticker: Sticker) {
                    }

                    override fun onStickerTouchedDown(sticker: Sticker) {
                    }

                    override fun onStickerZoomFinished(sticker: Sticker) {
                    }

                    override fun onStickerFlipped(sticker: Sticker) {
                    }
                })

            menuBinding.addTextContentView.setOnClickListener {

                // Resets the shared model so a new sticker does not inherit the previous edit's
                // text or colors.
                fontModelO = FontModel("", false, true, "", 18F, "", backgroundType = "1")

                val textEditorDialogFragment =
                    TextEditorDialogFragment.showDialog(childFragmentManager, fontModelO)
                textEditorDialogFragment.setOnTextEditorListener(object :
                    OnTextEditorListener {
                    override fun onTextEdited(model: FontModel) {
                        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                        fontModelO = model
                        val styleBuilder = HashMap<TextStyle, Any>()
                        styleBuilder[TextStyle.COLOR] = fontModelO.mTextColorFinal
                        styleBuilder[TextStyle.SPAN_BG] = fontModelO.mBgColorFinal
                        styleBuilder[TextStyle.SIZE] = fontModelO.fontSize

                        // The typeface is looked up by fontName through buildFontPath under
                        // "Fonts"; fontPath is only checked for being non-empty. A
                        // RuntimeException from createFromFile is logged, and the sticker is still
                        // added.
                        try {
                            if (fontModelO.fontPath.isNotEmpty()) {
                                val fontPathV2: String =
                                    FileUtils.buildFontPath(
                                        requireActivity(),
                                        "Fonts",
                                        fontModelO.fontName,
                                        ".ttf"
                                    )
                                if (File(fontPathV2).exists()) {
                                    val typeface = Typeface.createFromFile(fontPathV2)
                                    styleBuilder[TextStyle.FONT_FAMILY] = typeface
                                }
                            }

                        } catch (e: RuntimeException) {
                            Log.d("TAG", "Unable to create font : ", e)
                        }

                        val stickerFontColor = fontModelO.mTextColorFinal
                        val stickerCanvasBgColor = fontModelO.mBgColorFinal
                        val stickerImage = BitmapDrawable(resources, fontModelO.fontPath)
                        val stickerText = fontModelO.value
                        val stickerFont = fontModelO.fontName

                        val textSticker = TextSticker(
                            stickerImage,
                            stickerFontColor,
                            stickerCanvasBgColor,
                            stickerText,
                            stickerFont
                        )
                        // Adds a new sticker; unlike the double-tap path, nothing is removed
                        // first.
                        binding!!.stickerView.addSticker(textSticker, 1)

                    }
                })
            }

            // With ADJUST_PAN the keyboard pans the window instead of resizing it, so the canvas
            // keeps its size while text is typed.
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )

            // Request code 123 must match the check in onRequestPermissionsResult. When the
            // request is made, fonts are not loaded on this pass. Android 13 and later have no
            // WRITE_EXTERNAL_STORAGE to grant: there the editor's READ_MEDIA_IMAGES is asked for.
            val storagePermission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
                else Manifest.permission.WRITE_EXTERNAL_STORAGE
            if (PermissionUtils.needsPermission(
                    requireActivity(), storagePermission
                )
            ) {
                requestPermissions(
                    arrayOf(storagePermission),
                    123
                )
            } else {
                // Permission is already held, so fonts load right away from the URL given by
                // CipherClient.fontsZipPath().
                downloadFonts(
                    folderName,
                    fileNameExt,
                    CipherClient.fontsZipPath()
                )
            }
        } ?: kotlin.run {
            // Reached only when no edited bitmap exists.
            requireActivity().onBackPressed()
        }
    }

    /**
     * Rebuilds the static font list from every entry listFiles returns. Each model holds the
     * entry's full path and file name, with size 18 and an empty backgroundType. If listFiles
     * returns null, for a missing folder or a non-directory, the list stays empty and the text
     * tabs are not built.
     */
    private fun loadsFilesFromLocal(pathForZipStorage: String) {
        fontModelArrayList = ArrayList<FontModel>()
        val files = File(pathForZipStorage).listFiles()
        if (files != null) {
            for (file in files) {
                val fileName = file.name
                // This checks the folder rather than the entry, so inside the loop it holds for
                // each entry, subfolders included.
                if (File(pathForZipStorage).exists()
                ) {
                    // Builds "<folder>/<name>", for example "<ext>/Fonts/Roboto.ttf" for an entry
                    // named Roboto.ttf.
                    val mLogoPath = "$pathForZipStorage${File.separator}$fileName"

                    val model =
                        FontModel(
                            mLogoPath,
                            false,
                            false,
                            fileName,
                            18F,
                            "",
                            backgroundType = ""
                        )
                    fontModelArrayList.add(model)
                }
            }
            // The text tabs are built only after the font list is filled, so they appear only once
            // fonts are available.
            getTextElements()
        }
    }

    private fun downloadFonts(mFolderName: String, mFileName: String, url: String) {

        // If getExternalFilesDir returns null, the template below yields the relative path
        // "null/Fonts".
        val extDir = requireActivity().getExternalFilesDir(null)?.absolutePath

        val pathForZipStorage = "$extDir${File.separator}$mFolderName"

        val fetchListener =
            object : ResponseCallBack() {
                override fun onSuccess(filePath: String) {
                    // The callback can arrive after the fragment is detached. loadsFilesFromLocal
                    // calls requireContext and touches the binding, which would fail by then.
                    if (isAdded) {
                        // Lists the folder path itself, not the filePath the callback receives.
                        loadsFilesFromLocal(pathForZipStorage)
                    }
                }

                override fun onError(error: Exception) {
                    // A failed download is only logged, so no font list and no text tabs are
                    // created.
                    Log.d("TAG", "onError : $error")
                }
            }
        // Any existing folder counts as available, even if it is empty or incomplete, and no
        // download is started.
        val isFolderAvailable = try {
            File(pathForZipStorage).exists()
        } catch (e: FileNotFoundException) {
            Log.d(DownloadUtils.TAG, e.message!!)
            false
        } catch (e: IOException) {
            Log.d(DownloadUtils.TAG, e.message!!)
            false
        }

        if (isFolderAvailable) {
            loadsFilesFromLocal(pathForZipStorage)
        } else {
            // Downloads into pathForZipStorage; the tabs are built from the success callback.
            DownloadManager.downloadFile(
                requireActivity(),
                fetchListener,
                pathForZipStorage,
                mFolderName,
                url
            )
        }
    }

    private fun getTextElements() {
        // Text categories come from an app asset through the ViewModel, not from the downloaded
        // fonts.
        textElements = viewModel.getTextElementsFromAsset(requireContext())
        //get tab layout items responses
        textTabViewPager()
    }

    /**
     * Gives each tab an inflated custom view with an icon and a name. Index i assumes one text
     * asset per tab, in the pager's order. Only the names phrase, captions, quotes and paragraphs,
     * matched ignoring case, get an icon; other names keep the layout's default image.
     */
    @SuppressLint("InflateParams")
    private fun setCustomTabTitles() {
        for (i in 0 until binding!!.textTabLayout.tabCount) {
            val tabView =
                LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_item, null)
            val layout: ConstraintLayout = tabView as ConstraintLayout
            val image = layout.findViewById<ImageView>(R.id.styleImage)
            val text = layout.findViewById<TextView>(R.id.styleName)
            val cName =
                textElements!!.textAssets[i].cName
            try {
                when {
                    cName.equals("phrase", true) -> {
                        image.setImageResource(R.drawable.new_phrase)
                    }
                    cName.equals("captions", true) -> {
                        image.setImageResource(R.drawable.captions)
                    }
                    cName.equals("quotes", true) -> {
                        image.setImageResource(R.drawable.quotes)
                    }
                    cName.equals("paragraphs", true) -> {
                        image.setImageResource(R.drawable.paragraphs)
                    }
                }
            } catch (e: Exception) {
                Log.d("TAG", "exception : $e")
            }
            text.text = cName

            // Tab 0 starts selected at full opacity and the others at 0.5. These values match what
            // the selection listener in textTabViewPager applies later.
            if (i == 0) {
                image.alpha = 1f
                text.alpha = 1f
            } else {
                image.alpha = 0.5f
                text.alpha = 0.5f
            }

            // Attach the custom view to the tab and refresh it
            val tab = binding!!.textTabLayout.getTabAt(i)!!
            // Replaces the mediator's empty tab content with the custom layout. This must run
            // after attach, because attach is what creates the tabs.
            tab.customView = layout
        }
    }

    /**
     * Loads the edited bitmap into defaultImageView, which stays hidden until the compare button
     * is pressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun compareEditedPic(binding: FragmentMenuTextBinding) {
        if (BitmapRepository.instance == null) {
            BitmapRepository.instance = BitmapRepository()
        }
        val editedBitmap = BitmapRepository.instance?.bitmapsModel?.editedBitmap
        com.bumptech.glide.Glide.with(requireActivity()).load(editedBitmap)
            .into(binding.defaultImageView)

        // The original is shown only while the button is held. Returning true consumes
        // ACTION_DOWN, without which the view would not receive the later ACTION_UP or
        // ACTION_CANCEL that hides it again.
        binding.compareClick.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
            when (motionEvent.action) {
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

    /**
     * Draws stickerParentView into a new ARGB_8888 bitmap of its measured size and returns a
     * mutable copy. It returns null when the view is not yet measured or when drawing throws,
     * including OutOfMemoryError. For 1080×1350, each of the two bitmaps takes 1080·1350·4 =
     * 5,832,000 bytes.
     */
    private fun captureViewSecond(): Bitmap? {
        try {
            val view =
                binding!!.stickerParentView
            if (view.measuredHeight > 0 && view.measuredWidth > 0) {

                val scaledBitmap = Bitmap.createBitmap(
                    view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(scaledBitmap)
                // Lays the view out again at its current bounds before drawing it onto the canvas.
                view.layout(view.left, view.top, view.right, view.bottom)
                view.draw(canvas)
                return scaledBitmap.copy(scaledBitmap.config, true)
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun setStickerViewParams() {
        // Posted so the image view has been laid out and reports its real width and height.
        binding!!.mainImageView.post {
            try {
                var height = binding!!.mainImageView.height
                var width = binding!!.mainImageView.width
                // A null viewModel.bitmap throws here; the catch below logs it and leaves the
                // layout unchanged.
                val bitmapHeight = viewModel.bitmap!!.height
                val bitmapWidth = viewModel.bitmap!!.width

                // Fit the bitmap's aspect ratio inside the image view bounds
                val ratioWidth = height * bitmapWidth
                val ratioHeight = width * bitmapHeight

                // Aspect-fits by comparing cross products in integers. For a 1080×1500 view and a
                // 3000×4000 bitmap, ratioWidth = 4,500,000 exceeds ratioHeight = 4,320,000, so
                // height becomes 4,320,000/3000 = 1440 and width stays 1080, which keeps the 3:4
                // ratio.
                if (ratioWidth <= ratioHeight) {
                    width = ratioWidth / bitmapHeight
                } else {
                    height = ratioHeight / bitmapWidth
                }
                val params =
                    ConstraintLayout.LayoutParams(
                        width,
                        height
                    )

                // Constrains the view to the parent's top, start and end, with 0 being
                // ConstraintLayout's PARENT_ID, and its bottom to the guideline. This centers the
                // view horizontally above the guideline.
                params.bottomToTop = binding!!.hSplitGuideline684.id
                params.endToEnd = 0
                params.startToStart = 0
                params.topToTop = 0

                binding!!.textContentView.layoutParams = params

            } catch (e: Exception) {
                Log.e("TAG", "setStickerViewParams", e)
            }
        }
    }

    private fun textTabViewPager() {
        val pagerAdapter =
            TabsPagerTextAdapter(
                childFragmentManager, lifecycle, ArrayList(textElements!!.textAssets)
            )

        // View work is posted to the UI thread because this method can be reached from the
        // download success callback.
        requireActivity().runOnUiThread {
            binding!!.textViewpager.adapter = pagerAdapter
            binding!!.textViewpager.offscreenPageLimit = 2
            binding!!.textViewpager.isUserInputEnabled = true
            binding!!.textTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            TabLayoutMediator(
                binding!!.textTabLayout,
                binding!!.textViewpager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position -> })
                .attach()
            setCustomTabTitles()
        }

        // Keeps the selected tab at full opacity and the others at 0.5, matching the initial state
        // set in setCustomTabTitles.
        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val layout = it as ConstraintLayout
                    val image =
                        layout.findViewById<ImageView>(R.id.styleImage)
                    val text =
                        layout.findViewById<TextView>(R.id.styleName)
                    image.alpha = 1f
                    text.alpha = 1f
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val layout = it as ConstraintLayout
                    val image =
                        layout.findViewById<ImageView>(R.id.styleImage)
                    val text =
                        layout.findViewById<TextView>(R.id.styleName)
                    image.alpha = 0.5f
                    text.alpha = 0.5f
                }
            }
        }
        val textTabLayout = binding!!.textTabLayout
        textTabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    override fun onResume() {
        super.onResume()
        // Re-fits the sticker area each time the screen resumes.
        setStickerViewParams()
    }

    override fun onStart() {
        super.onStart()
        // Registration follows onStart and onStop, so the @Subscribe methods receive events only
        // while the fragment is started. The isRegistered check matters because EventBus throws
        // when an object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Handles only request code 123 and looks only at the first permission in the result. If a
     * rationale should be shown, OK asks for the permission again. Otherwise, a granted permission
     * is recorded and fonts are loaded. A denial that Android will not ask about again leads to a
     * dialog that opens the app's settings screen.
     */
    @SuppressLint("WrongConstant")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 123 && permissions.isNotEmpty()) {
            val permissionStatus = permissions[0]

            if (requireActivity().shouldShowRequestPermissionRationale(permissionStatus)) {

                AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(R.string.need_storage_permissions_title)
                    .setMessage(2131886243)
                    .setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                        override fun onClick(p0: DialogInterface?, p1: Int) {
                            requestPermissions(
                                arrayOf(permissionStatus),
                                123
                            )
                        }
                    })
                    .create()
                    .show();


            } else {

                if (requireActivity().checkSelfPermission(permissionStatus) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission: ", "User Has Allowed Permission")

                    // Records the grant in the default preferences, keyed by the permission's
                    // name, with the value true.
                    PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit()
                        .putBoolean(permissionStatus, true).apply()

                    downloadFonts(
                        folderName,
                        fileNameExt,
                        CipherClient.fontsZipPath()
                    )


                } else {
                    AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle(R.string.need_storage_permissions_title)
                        .setMessage("please go to settings")
                        .setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                            override fun onClick(p0: DialogInterface?, p1: Int) {
                                startActivity(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:" + requireActivity().packageName)
                                    )
                                )
                            }
                        })
                        .create()
                        .show();
                }
            }
        }
    }

    /**
     * These four view callbacks only log their arguments.
     */
    fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        Log.d("TAG", "onAddViewListener() called with: viewType = [$viewType], numberOfAddedViews = [$numberOfAddedViews]");
    }

    fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        Log.d(
            "TAG",
            "onRemoveViewListener() called with: viewType = [$viewType], numberOfAddedViews = [$numberOfAddedViews]"
        );
    }

    fun onStartViewChangeListener(viewType: ViewType) {
        Log.d("TAG", "onStartViewChangeListener() called with: viewType = [$viewType]");
    }

    fun onStopViewChangeListener(viewType: ViewType) {
        Log.d("TAG", "onStopViewChangeListener() called with: viewType = [$viewType]");
    }

    /**
     * Opens the editor from the given text, colors and font name, then adds a new sticker from the
     * returned model without removing any existing one. The caller's color codes go only into
     * styleBuilder; the sticker takes its colors from the model.
     */
    fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int, bgColorCode: Int,fontTypeName: String) {
        val textEditorDialogFragment =
            TextEditorDialogFragment.showDialog(childFragmentManager, text, colorCode, bgColorCode, fontTypeName)
        textEditorDialogFragment.setOnTextEditorListener(object : OnTextEditorListener {
            override fun onTextEdited(model: FontModel) {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                fontModelO = model

                val styleBuilder = HashMap<TextStyle, Any>()
                styleBuilder[TextStyle.COLOR] = colorCode
                styleBuilder[TextStyle.SPAN_BG] = bgColorCode

                if (fontModelO.fontPath.isNotEmpty()) {
                    if (File(fontModelO.fontPath).exists()) {
                        val typeface = Typeface.createFromFile(fontModelO.fontPath)
                        styleBuilder[TextStyle.FONT_FAMILY] = typeface
                    }
                }

                val stickerFontColor = fontModelO.mTextColorFinal
                val stickerCanvasBgColor = fontModelO.mBgColorFinal
                val stickerImage = BitmapDrawable(resources, fontModelO.fontPath)
                val stickerText = fontModelO.value
                val stickerFont = fontModelO.fontName

                val textSticker =
                    TextSticker(
                        stickerImage,
                        stickerFontColor,
                        stickerCanvasBgColor,
                        stickerText,
                        stickerFont
                    )
                binding!!.stickerView.addSticker(textSticker, 1)
            }
        })
    }

    fun saveImage() {
        // The border flag is set before capturing and is turned off again only on the failure
        // path.
        binding!!.stickerView.showBorderForSave = true
        // invalidate only schedules a redraw; captureViewSecond draws the view straight onto its
        // own canvas.
        binding!!.stickerView.invalidate()

        // Capture has to happen before popping the back stack, while the binding and views still
        // exist. If the capture fails, the screen stays open with its stickers.
        val stickerBitmap = captureViewSecond() ?: run {
            binding!!.stickerView.showBorderForSave = false
            return
        }
        // Unlike the display code, which falls back to originalBitmap, this requires
        // viewModel.bitmap to be non-null. The combined bitmap replaces it in the shared
        // ViewModel.
        viewModel.bitmap = AppConfig.combine(viewModel.bitmap!!, stickerBitmap)

        requireActivity().supportFragmentManager.popBackStack()
    }

    @Subscribe
    fun updateTextSticker(mTextValue: TextElements.TextElement.CItem) {
        fontModelO.isDefault = false
        fontModelO.value = mTextValue.iText
        // parseColor takes strings such as "#FF0000", which gives 0xFFFF0000, and throws
        // IllegalArgumentException on an unparsable value. Unlike the background color below, this
        // value is not checked for being empty.
        fontModelO.mTextColorFinal = Color.parseColor(mTextValue.iFontColor)
        fontModelO.fontName = mTextValue.iFontFamily

        // An empty background color becomes 0, which is fully transparent.
        fontModelO.mBgColorFinal = if (mTextValue.iBackgroundColor.isNotEmpty()) {
            Color.parseColor(mTextValue.iBackgroundColor)
        } else {
            0
        }
        fontModelO.backgroundType = mTextValue.iBackgroundType


        val textEditorDialogFragment =
            TextEditorDialogFragment.showDialog(childFragmentManager, fontModelO)
        textEditorDialogFragment.setOnTextEditorListener(object : OnTextEditorListener {
            override fun onTextEdited(model: FontModel) {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                fontModelO = model
                val styleBuilder = HashMap<TextStyle, Any>()
                styleBuilder[TextStyle.COLOR] = fontModelO.mTextColorFinal
                styleBuilder[TextStyle.SPAN_BG] = fontModelO.mBgColorFinal
                styleBuilder[TextStyle.SIZE] = fontModelO.fontSize

                try {
                    if (fontModelO.fontPath.isNotEmpty()) {
                        val fontPathV2: String =
                            FileUtils.buildFontPath(
                                requireActivity(),
                                "Fonts",
                                fontModelO.fontName,
                                ".ttf"
                            )
                        if (File(fontPathV2).exists()) {
                            val typeface = Typeface.createFromFile(fontPathV2)
                            styleBuilder[TextStyle.FONT_FAMILY] = typeface
                        }
                    }

                } catch (e: RuntimeException) {
                    Log.d("TAG", "Unable to create font : ", e)
                }

                val stickerFontColor = fontModelO.mTextColorFinal
                val stickerCanvasBgColor = fontModelO.mBgColorFinal
                val stickerImage = BitmapDrawable(resources, fontModelO.fontPath)
                val stickerText = fontModelO.value
                val stickerFont = model.fontName


                val textSticker =
                    TextSticker(
                        stickerImage,
                        stickerFontColor,
                        stickerCanvasBgColor,
                        stickerText,
                        stickerFont
                    )
                binding!!.stickerView.addSticker(textSticker, 1)
            }
        })
    }

    @Subscribe
    fun updateForBottomSheet(close: BottomSheetEvent) {
        // Any CloseBottomSheetEvent received while the fragment is registered expands the sheet.
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Both getters return the fixed values passed to downloadFonts.
     */
    fun getFileNameExt(): String {
        return this.fileNameExt
    }

    fun getFolderName(): String {
        return this.folderName
    }
}
