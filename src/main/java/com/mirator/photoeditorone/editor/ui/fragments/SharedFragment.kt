/*
 * Shows an edited image from a Uri with options to share it, open entries from an asset-backed
 * list of other apps, go back or return to HomeActivity. The image at the argument Uri is loaded
 * into a preview view and a zoom view. When the shared bitmap repository holds an edited bitmap, a
 * blurred copy of it fills a background view. The fragment must be built through newInstance so
 * that onCreate can read the Uri. onViewCreated then sets up the lists, listeners and images, and
 * onResume checks the repository before starting a Handler loop of ad calls that onPause or
 * onDestroy removes.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment

import com.bumptech.glide.h
import com.bumptech.glide.load.engine.k
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mirator.AiBlurEditor.R
import com.mirator.AiBlurEditor.databinding.FragmentSharedBinding
import com.mirator.ads.f
import com.mirator.photoeditorone.editor.models.ShareImageM
import com.mirator.photoeditorone.editor.models.VyroAppsM
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import com.mirator.photoeditorone.editor.ui.adapters.ShareImageAdapter
import com.mirator.photoeditorone.editor.ui.adapters.VyroAppsAdapter
import com.mirator.photoeditorone.editor.ui.utils.c
import com.mirator.repositories.bitmaprepo.b
import com.mirator.ui.home.HomeActivity

import dagger.hilt.android.AndroidEntryPoint

import java.io.FileDescriptor
import java.io.IOException

import javax.inject.Inject

import net.idik.lib.cipher.so.CipherClient

@AndroidEntryPoint
class SharedFragment : Fragment(), ShareImageAdapter.a_2, View.OnClickListener, VyroAppsAdapter.a_2 {
    private lateinit var binding: FragmentSharedBinding
    private lateinit var shareList: ArrayList<ShareImageM>
    private lateinit var vyroList: ArrayList<VyroAppsM>
    /**
     * Read from the arguments in onCreate; it stays null when the fragment has no arguments, and
     * then both Glide loads and sharing get nothing to work with.
     */
    private var currentUri: Uri? = null

    /**
     * Created in manageBannerNative; while it is null, nativeRefresh runs once and posts nothing
     * further.
     */
    private var mHandler: Handler? = null
    var nativeAd: NativeAdView? = null

    @Inject
    lateinit var unityAppAds: f

    companion object {
        @JvmStatic
        fun newInstance(uri: Uri): SharedFragment {
            val fragment = SharedFragment()
            val bundle = Bundle()
            bundle.putParcelable("edited_pic", uri)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentUri = it.getParcelable<Uri>("edited_pic")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSharedBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun initNativeViews() {
        manageBannerNative()
    }

    private fun manageBannerNative() {
        mHandler = Handler()
        unityAppAds.c(requireActivity(), binding.nativeAdEdit)
    }

    /**
     * appName is matched case-insensitively, so "Whatsapp" from shareOptionsList picks the same
     * target as "whatsapp". A name with no match, such as "Other", leaves the intent without a
     * package or component, so any app that handles it may receive it.
     */
    private fun shareImage(context: Context, fileUri: Uri?, appName: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        if (appName.equals("facebook", ignoreCase = true))
            shareIntent.setPackage("com.facebook.katana")
        else if (appName.equals("whatsapp", ignoreCase = true))
            shareIntent.setPackage("com.whatsapp")
        else if (appName.equals("instagram", ignoreCase = true))
            shareIntent.setPackage("com.instagram.android")
        else if (appName.equals("snapchat", ignoreCase = true))
            // This target is addressed by a full component rather than a package, so only that one
            // activity can receive the intent.
            shareIntent.component =
                ComponentName("com.snapchat.android", "com.snapchat.android.LandingPageActivity")
        else if (appName.equals("twitter", ignoreCase = true))
            shareIntent.setPackage("com.twitter.android")
        else if (appName.equals("messenger", ignoreCase = true))
            shareIntent.setPackage("com.facebook.orca")
        //file URI
        if (fileUri != null) {
            shareIntent.putExtra("android.intent.extra.STREAM", fileUri)
            // Lets the receiving app read the content Uri, which it could not open otherwise.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(
                "android.intent.extra.TEXT",
                resources.getString(2131886144) + "\n https://share.example/app"
            )
            shareIntent.type = "image/*"
        }
        // A missing target app throws ActivityNotFoundException, which is caught here and shown as
        // a toast instead of ending the app.
        try {
            context.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(context, "App not Found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each name here is the appName that shareImage matches, and the insertion order is the
     * display order; the adapter reports taps back to onShareClick.
     */
    private fun shareOptionsList() {
        shareList = ArrayList()
        shareList.add(ShareImageM("Other", 2131231654, false))
        shareList.add(ShareImageM("Whatsapp", 2131231125, false))
        shareList.add(ShareImageM("Instagram", 2131231124, false))
        shareList.add(ShareImageM("Facebook", 2131231651, false))
        shareList.add(ShareImageM("Snapchat", 2131231656, false))
        shareList.add(ShareImageM("Twitter", 2131231657, false))
        binding.shareRecyclerView.adapter = ShareImageAdapter(shareList, requireActivity(), this)
    }

    private fun startBannerAd() {
        nativeRefresh.run()
    }

    /**
     * Unlike onPause, this also calls unityAppAds.a() after removing the pending callback.
     */
    private fun stopBannerAd() {
        mHandler?.removeCallbacks(nativeRefresh)
        unityAppAds.a()
    }

    /**
     * Each run calls unityAppAds.b and then reposts itself after a delay taken from unityAppAds.a,
     * so it repeats until removeCallbacks runs in onPause or stopBannerAd.
     */
    private val nativeRefresh: Runnable = object : Runnable {
        override fun run() {
            unityAppAds.b(requireActivity())
            mHandler?.postDelayed(this, unityAppAds.a.toLong())
        }
    }

    // Shared bitmap repository, created on first use
    private fun bitmapRepository() = b.b ?: b().also { b.b = it }

    private fun vyroAppsList() {
        vyroList = ArrayList()
        vyroList = getBaseElementsFromAsset(requireContext())
        binding.vyroAppsRecyclerView.adapter = VyroAppsAdapter(vyroList, requireActivity(), this)
    }

    /**
     * Takes the text returned by c.a_2.b and parses it with Gson as a JSON list of VyroAppsM.
     */
    fun getBaseElementsFromAsset(mContext: Context): ArrayList<VyroAppsM> {
        val dataList = c.a_2.b(mContext, CipherClient.exploreMore())
        val topType = object : TypeToken<List<VyroAppsM>>() {}.type
        return Gson().fromJson<Any>(dataList.toString(), topType) as ArrayList<VyroAppsM>
    }

    /**
     * Opens playStoreUrl with ACTION_VIEW; when no app can handle it, a toast is shown.
     */
    override fun onAppClick(shareData: VyroAppsM) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(shareData.playStoreUrl)));
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
            Toast.makeText(requireContext(), "App not Found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * image_preview hides the zoom layer, while share_pic_view and zoom_view show it, so a tap on
     * the zoomed image closes it again.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_preview -> {
                binding.zoomContentView.visibility = View.GONE
            }
            R.id.share_pic_view,
            R.id.zoom_view -> {
                binding.zoomContentView.visibility = View.VISIBLE
            }

            R.id.back_view -> {
                requireActivity().supportFragmentManager.popBackStack()
            }

            // Calls a() on the shared repository before starting HomeActivity; this fragment's
            // activity is not finished here.
            R.id.home_view -> {
                bitmapRepository().a()
                requireActivity().startActivity(
                    Intent(
                        requireContext(),
                        HomeActivity::class.java
                    )
                )
            }
            R.id.remove_ad_view -> {
                Toast.makeText(
                    requireContext(),
                    "Remove Ads",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNativeViews()
        val typeface: Typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/Raleway-Light.ttf")
        binding.titleView.setTypeface(typeface, Typeface.BOLD);
        shareOptionsList()
        vyroAppsList()
        binding.backView.setOnClickListener(this)
        binding.homeView.setOnClickListener(this)
        binding.zoomView.setOnClickListener(this)
        binding.sharePicView.setOnClickListener(this)
        binding.imagePreview.setOnClickListener(this)
        binding.removeAdView.setOnClickListener(this)

        // The Uri is decoded only when the repository has no edited bitmap; if the repository's a
        // is null, neither this branch nor the blur branch does anything.
        if (bitmapRepository().a?.editedBitmap == null) {
            currentUri?.let {
                bitmapRepository().a?.editedBitmap =
                    uriToBitmap(requireActivity(), it)
            }
        }

        if (bitmapRepository().a?.editedBitmap != null) {
            val blurContext = requireContext()
            View(blurContext).tag = com.mirator.ui.utils.blurry.a_2.a
            val blurFactor = com.mirator.ui.utils.blurry.internal.a_2()
            blurFactor.c = 20
            blurFactor.d = 20
            val blurry = com.mirator.ui.utils.blurry.a_2.a_3(
                blurContext,
                bitmapRepository().a?.editedBitmap,
                blurFactor,
                false,
                null
            )
            // Copies the width and height of blurry.b into c_3 before both are passed to V2, whose
            // result is wrapped with blurry.a's resources as the background drawable.
            blurry.c_3.a = blurry.b.width
            blurry.c_3.b = blurry.b.height
            binding.blurSharePicView.setImageDrawable(
                BitmapDrawable(
                    blurry.a.resources,
                    com.huawei.hianalytics.mn.op.no.c.V2(
                        binding.blurSharePicView.context,
                        blurry.b,
                        blurry.c_3
                    )
                )
            )
        }

        // The same Glide request, using disk cache strategy k.b and p(true), is built twice so
        // that currentUri is shown in both sharePicView and imagePreview.
        val diskCacheStrategy = k.b
        ((com.bumptech.glide.b.e(requireContext()).e(currentUri).d(diskCacheStrategy) as h)
            .p(true) as h)
            .C(binding.sharePicView)


        ((com.bumptech.glide.b.e(requireContext()).e(currentUri).d(diskCacheStrategy) as h)
            .p(true) as h)
            .C(binding.imagePreview)
    }

    override fun onShareClick(shareData: ShareImageM) {
        currentUri?.let {
            shareImage(requireContext(), it, shareData.name)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopBannerAd()
    }

    /**
     * Removes only the pending refresh, without calling unityAppAds.a(); onResume starts the loop
     * again.
     */
    override fun onPause() {
        super.onPause()
        mHandler?.removeCallbacks(nativeRefresh)
    }

    override fun onResume() {
        super.onResume()
        // When checkIntegrityOfBitmaps returns false, the activity jumps to the gallery, and the
        // ad loop still starts afterwards.
        if (!bitmapRepository().a?.checkIntegrityOfBitmaps()!!) {
            (requireActivity() as EditorMainActivity).jumpToGallery()
        }
        startBannerAd()
    }

    /**
     * Opens the Uri read-only, decodes it and closes the descriptor. An IOException is logged and
     * yields null, and BitmapFactory also returns null for data it cannot decode.
     */
    fun uriToBitmap(context: Context, selectedFileUri: Uri): Bitmap? {
        var image: Bitmap? = null
        try {
            val parcelFileDescriptor: ParcelFileDescriptor? =
                context.contentResolver.openFileDescriptor(selectedFileUri, "r");
            val fileDescriptor: FileDescriptor = parcelFileDescriptor!!.fileDescriptor;
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        } catch (e: IOException) {
            e.printStackTrace();
        }
        return image;
    }
}
