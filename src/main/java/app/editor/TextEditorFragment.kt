/*
 * A fragment that places text stickers over the current edited image, with fonts kept in a folder
 * under the app's external files directory. onViewCreated binds the images and listeners, then
 * checks the media or storage permission (request code 123). When it is granted, either there or
 * in onRequestPermissionsResult, ensureFontsDownloaded lists an existing font folder or hands the
 * download to FontDownloader. loadFontsFromDir rebuilds the shared font list and feeds parsed text
 * elements to the pager. Edit requests arrive over EventBus between onStart and onStop, or from a
 * double-tapped sticker; both overwrite the single selectedFont model and open FontEditDialog with
 * a listener that applies the result.
 */
package app.editor

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.mirator.photoeditorone.editor.models.FontModel
import com.mirator.photoeditorone.editor.models.MoshiInstance
import com.mirator.photoeditorone.editor.models.TextElements
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

import kotlin.math.roundToInt
import net.idik.lib.cipher.so.CipherClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TextEditorFragment : Fragment() {
    companion object Factory {
        /**
         * Lives in the companion, so all instances share it; each loadFontsFromDir replaces it,
         * and reading it before the first load throws UninitializedPropertyAccessException.
         */
        lateinit var fontModelArrayList: ArrayList<FontModel>
        /**
         * The string is stored under the "data" key, which onCreate and onViewCreated read back.
         */
        fun newInstance(mData: String): TextEditorFragment {
            val fragment = TextEditorFragment()
            fragment.arguments = Bundle()
            fragment.requireArguments().putString("data", mData)
            return fragment
        }
    }

    private lateinit var viewModel: EditorViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access assumes the
     * view currently exists.
     */
    private var binding: EditorBinding? = null
    private var textElements: TextElements? = null
    /**
     * A single model reused by the double-tap path and the EventBus path; each fills in its fields
     * before opening the dialog, so the two share state rather than copies.
     */
    private lateinit var selectedFont: FontModel
    /**
     * A third of the screen would be height / 3; here it is height / 3.5, rounded, e.g. 2400 px
     * gives 685.71, stored as 686.
     */
    private var sheetPeekHeight = 0

    private lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>

    private val fontsDirName = "Fonts"
    private val fontsZipName = "Fonts.zip"


    /**
     * The folder path is the external files directory plus a separator and fileName. Only whether
     * that folder exists is checked: if it does, fonts load from it; if not, FontDownloader is
     * given a callback that holds this fragment and the same path.
     */
    private fun ensureFontsDownloaded(fileName:String, url: String) {
        var folderPath = StringBuilder().append(requireActivity().getExternalFilesDir(null)?.absolutePath).append(File.separator).append(fileName).toString()
        val fontResponseCallback = FontResponseCallback(this,folderPath)
        var fileExists: Boolean
        try {
            val dir = File(folderPath)
            fileExists = dir.exists()
        } catch (e: FileNotFoundException) {
            Log.d(LogTags.TAG, e.message!!)
            fileExists = false
        } catch (e: IOException) {
            Log.d(LogTags.TAG, e.message!!)
            fileExists = false
        }
        // An existing folder counts as already downloaded, even when it is empty.
        if (fileExists) {
            loadFontsFromDir(folderPath)

        }
        else {
            FontDownloader.checkContextAndCallDownload(requireActivity(), fontResponseCallback, folderPath, fileName, url,
            )
        }
    }

    /**
     * Rebuilds the shared font list from every entry in the folder, then parses the text-element
     * data and installs the pager adapter. listFiles returns null when the path is not a readable
     * directory, and then neither the list nor the pager is filled.
     */
    private fun  loadFontsFromDir(folderPath:String){
        fontModelArrayList = ArrayList()
        var fontsDirectory = File(folderPath)
        val files = fontsDirectory.listFiles()

        if (files != null) {
            for (file in files) {
                val name = file.name
                if (File(folderPath).exists()) {
                    val fontPath = StringBuilder().append(folderPath).append(File.separator).append(name).toString()
                    // Each entry keeps its full path and file name, with a size of 18F.
                    val fontModel =  FontModel(fontPath,false,false,name,18F,"", backgroundType = "")
                    fontModelArrayList.add(fontModel)
                }
            }
            viewModel.run{
               // Moshi parses the data read from CipherClient.textPath(); a JSON null result makes
               // the !! below throw.
               val mData = MoshiInstance.moshi.adapter(TextElements::class.java).fromJson(CharacterizeShared.parseFileWithoutHeader(requireContext(),CipherClient.textPath()).toString())
                textElements = mData!!
                // The adapter gets its own ArrayList copy of the asset list, so later changes to
                // textElements do not alter the pager's list.
                val cq = FontPagerAdapter(childFragmentManager, lifecycle, ArrayList(textElements!!.textAssets))
                // runOnUiThread runs the assignment at once on the main thread, or queues it there
                // when called from another thread.
                requireActivity().runOnUiThread {
                    binding!!.viewPager.adapter =cq
                }
            }


            // Each call adds one more listener, and the listener only logs the selected position.
            binding!!.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab) {
                    Log.d("TAG", "onTabSelected: "+tab.position)
                }
                override fun onTabUnselected(tab: Tab) {}
                override fun onTabReselected(tab: Tab) {}
            })

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("data") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root.
        binding = EditorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be released while the fragment
        // instance lives on.
        this.binding = null
    }

    @SuppressLint("WrongConstant")
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String?>,
                                            grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 123 is the request code used in onViewCreated.
        if (requestCode == 123) {
            if (permissions.size > 0) {
                val permission = permissions[0]
                // Three outcomes: if a rationale should be shown, a dialog explains it; if the
                // permission is now granted, it is recorded and fonts load; otherwise, as after
                // the user asks not to be asked again, a dialog offers the app settings screen.
                if (requireActivity().shouldShowRequestPermissionRationale(
                        permission!!)) {
                    val alertDialog = AlertDialog.Builder(context)
                    alertDialog.setCancelable(false)
                    alertDialog.setTitle(R.string.permission_necessary)
                    alertDialog.setMessage(R.string.storage_permission_about)
                    alertDialog.setPositiveButton(
                        android.R.string.ok,
                        PermissionRationaleListener(this)
                    )
                    val alert = alertDialog.create()
                    alert.show()
                } else if (requireActivity().checkSelfPermission(
                        permission) == PackageManager.PERMISSION_GRANTED
                ) {
                    Log.e("Permission: ", "User Has Allowed Permission")
                    val preferences =
                        PreferenceManager.getDefaultSharedPreferences(requireActivity())
                    // The flag is stored in the default preferences, keyed by the permission name
                    // itself.
                    preferences.edit().putBoolean(permission, true).apply()
                    ensureFontsDownloaded(fontsDirName, CipherClient.fontsZipPath())
                } else {
                    val alertDialog = AlertDialog.Builder(context)
                    alertDialog.setCancelable(false)
                    alertDialog.setTitle(R.string.permission_necessary)
                    alertDialog.setMessage("please go to settings")
                    alertDialog.setPositiveButton(
                        android.R.string.ok,
                    ) { _, _ ->
                        val intent = Intent()
                        val packageName = requireActivity().packageName
                        intent.action =
                            "android.settings.APPLICATION_DETAILS_SETTINGS"
                        // A URI of the form "package:<name>" makes the settings action open this
                        // app's own details screen.
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                    val alert = alertDialog.create()
                    alert.show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting queues the runnable on the view's message queue, so it runs after the pending
        // layout of the preview.
        binding!!.previewImage.post(PreviewLayoutRunnable(this))
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, hence the check; events are
        // received only while the fragment is started.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val original = BlurSessionHolder.get()?.bitmapsModel?.editedBitmap
        // Without an edited bitmap in the session, the screen closes before any other view setup.
        if (original == null) { requireActivity().onBackPressed(); return }

        sheetPeekHeight = (Resources.getSystem().displayMetrics.heightPixels / 3.5).roundToInt()

        viewModel = ViewModelProvider(requireActivity()).get(EditorViewModel::class.java)

        val behavior = BottomSheetBehavior.from(binding!!.textBottomSheet)
        sheetBehavior = behavior
        // A hideable sheet can be swiped fully out of view, not just down to its peek height.
        behavior.isHideable = true
        sheetBehavior.peekHeight = sheetPeekHeight

        requireArguments().getString("data")!!
        selectedFont = FontModel("", false, true, "", 18F, "", backgroundType = "1")

        // The latest edited bitmap is preferred; the original is used only when there is none.
        binding!!.photoEditor.source.setImageBitmap(viewModel.latestBitmap() ?: viewModel.originalBitmap())
        Glide.with(requireActivity()).load(BlurSessionHolder.get()?.bitmapsModel?.editedBitmap).into(binding!!.editedImage)

        binding!!.previewImage.setImageBitmap(viewModel.latestBitmap() ?: viewModel.originalBitmap())

        binding!!.stickerView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener{
            override fun onStickerAdded(sticker: Sticker) {
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {
                // doubleTapped on Sticker
                Log.d("TAG", "onStickerDoubleTapped : $sticker")
                // Only FontSticker stickers are expected here; any other Sticker type makes this
                // cast throw ClassCastException. The sticker's text, colours and font are copied
                // into selectedFont so the dialog opens with them filled in.
                var stickerView  = sticker as  FontSticker
                selectedFont.value = stickerView.value
                selectedFont.mTextColorFinal = stickerView.textColor
                selectedFont.mBgColorFinal = stickerView.bgColor
                selectedFont.fontName = stickerView.fontName
                selectedFont.isDefault = false

                FontEditDialog.showDialog(childFragmentManager, selectedFont).apply {
                    listener = StickerEditListener(this@TextEditorFragment)
                }
            }

            override fun onStickerClicked(sticker: Sticker) {

            }

            override fun onStickerDeleted(sticker: Sticker) {}

            override fun onStickerDragFinished(sticker: Sticker) {}

            override fun onStickerTouchedDown(sticker: Sticker) {}

            override fun onStickerZoomFinished(sticker: Sticker) {}

            override fun onStickerFlipped(sticker: Sticker) {}

        })

        binding!!.touchArea.setOnTouchListener(StickerTouchListener(binding!!))

        binding!!.applyButton.setOnClickListener(
            SaveClickListener(binding!!,this)
        )

        binding!!.closeButton.setOnClickListener(
            CloseClickListener(this)
        )

        binding!!.showFontsButton.setOnClickListener(ShowFontsClickListener(this))


        binding!!.addTextButton.setOnClickListener(
            AddTextClickListener(binding!!)
        )

        // Panning keeps the focused input visible by shifting the window rather than resizing the
        // layout when the keyboard opens.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )


        // From API 33 the media images permission is checked, and below that the external storage
        // write permission. Returning skips font loading; onRequestPermissionsResult starts it
        // again once the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val needs =
                PermissionHelper.needsPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)
            if (needs) {
                PermissionHelper.request(this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 123)
                return
            }
        } else {
            val needs = PermissionHelper.needsPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (needs) {
                PermissionHelper.request(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    123)
                return
            }
        }

        // Reached only when the permission is already held.
        ensureFontsDownloaded(fontsDirName, CipherClient.fontsZipPath())
    }

    @Subscribe
    fun updateForBottomSheet(close: BottomSheetCloseEvent) {
        // On this event, the sheet is expanded to full height.
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Subscribe
    fun updateTextSticker(mTextValue:TextElements.TextElement.CItem) {


        // This is the same object as selectedFont, not a copy, so these writes also change what a
        // later double-tap edit starts from.
        var fontModelO =  selectedFont

        fontModelO.isDefault = false
        fontModelO.value = mTextValue.iText
        fontModelO.mTextColorFinal = Color.parseColor(mTextValue.iFontColor)
        fontModelO.fontName = mTextValue.iFontFamily
        fontModelO.mBgColorFinal = if (mTextValue.iBackgroundColor.length > 0) Color.parseColor(mTextValue.iBackgroundColor) else Color.TRANSPARENT
        fontModelO.backgroundType = mTextValue.iBackgroundType

        FontEditDialog.showDialog(childFragmentManager, fontModelO).apply {
            listener = TextStickerAddListener(this@TextEditorFragment)
    }

    }

}
