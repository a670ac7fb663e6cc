/*
 * Shows the finished edited image and offers ways to share it or to open the apps in a list read
 * from an asset. The image Uri arrives in the arguments built by newInstance and is read in
 * onCreate. Glide loads it into a main view and a zoom preview, while the bitmap held by the
 * shared BlurSessionHolder is blurred into a background view. onResume checks that session's
 * bitmaps and, if the check fails, returns the user to image selection. One onClick handles the
 * toolbar and preview taps, and two onItemClick overloads serve the share row and the app list.
 */
package app.editor

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mirator.AiBlurEditor.databinding.FragmentSharedBinding
import com.mirator.photoeditorone.editor.models.ShareImageM
import com.mirator.photoeditorone.editor.models.VyroAppsM
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import com.mirator.ui.home.HomeActivity
import com.mirator.ui.selector.ImageSelectorActivity

import jp.wasabeef.blurry.Blurry

import net.idik.lib.cipher.so.CipherClient

/**
 * Implements the listener interfaces of both adapters and of View, so every tap on this screen is
 * routed back into this one fragment.
 */
class EditedResultFragment : Fragment(), ShareImageAdapter.ClickListener,
    View.OnClickListener, VyroAppsAdapter.ItemClickListener {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSharedBinding
    /**
     * Stays null when the fragment is created without arguments; share taps then return early, and
     * Glide receives a null model.
     */
    private var editedUri: Uri? = null


    lateinit var shareList: ArrayList<ShareImageM>
    lateinit var appList: ArrayList<VyroAppsM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A Bundle that lacks the "edited_pic" key throws NullPointerException here, while a
            // missing Bundle only leaves editedUri null.
            editedUri = it.getParcelable<Uri>("edited_pic")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container; the fragment manager adds the returned root
        // itself.
        binding = FragmentSharedBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The session holder is created on demand at each entry point, so the `?.` chains
        // below return null only when its bitmaps do.
        if (BlurSessionHolder.instance == null) BlurSessionHolder.instance = BlurSessionHolder()
        // A null from the chain makes the `!!` below throw, so a bitmaps model must exist by this
        // point.
        val integrityStatus = BlurSessionHolder.instance?.bitmapsModel?.checkIntegrityOfBitmaps()
        // The cast requires the fragment to be hosted by EditorMainActivity.
        if (!integrityStatus!!) {
            (requireActivity() as EditorMainActivity).also { activity ->
                activity.startActivity(Intent(activity, ImageSelectorActivity::class.java))
                // Finishing the editor means Back cannot return to a result screen whose bitmaps
                // failed the check.
                activity.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tf: Typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/Raleway-Light.ttf")

        binding.titleView.setTypeface(tf, Typeface.BOLD)

        // The list order sets the display order. The names are matched case-insensitively in
        // onItemClick, and "Other" matches no branch, so it sends an intent with no target app
        // set.
        shareList = ArrayList()
        shareList.add(ShareImageM("Other", R.drawable.ic_share, false))
        shareList.add(ShareImageM("Whatsapp", R.drawable.ic_whatsapp, false))
        shareList.add(ShareImageM("Instagram", R.drawable.ic_instagram, false))
        shareList.add(ShareImageM("Facebook", R.drawable.ic_facebook, false))
        shareList.add(ShareImageM("Snapchat", R.drawable.ic_snapchat, false))
        shareList.add(ShareImageM("Twitter", R.drawable.ic_twitter, false))

        binding.shareRecyclerView.adapter = ShareImageAdapter(shareList, requireActivity(), this)

        appList = ArrayList()

        // Reads the text of the asset whose name CipherClient.exploreMore() returns and parses it
        // as a JSON array of VyroAppsM.
        val apps =
            StickerFileUtils.readAssetText(
                requireContext(),
                CipherClient.exploreMore()
            )
        val appsType = object : TypeToken<List<VyroAppsM?>?>() {}.type
        // The cast works because Gson builds an ArrayList for a List type.
        appList = Gson().fromJson(apps.toString(), appsType) as ArrayList<VyroAppsM>

        binding.vyroAppsRecyclerView.adapter = VyroAppsAdapter(appList, requireActivity(), this)

        binding.backView.setOnClickListener(this)
        binding.homeView.setOnClickListener(this)
        binding.zoomView.setOnClickListener(this)
        binding.sharePicView.setOnClickListener(this)
        binding.imagePreview.setOnClickListener(this)
        binding.removeAdView.setOnClickListener(this)

        if (BlurSessionHolder.instance == null) {
            BlurSessionHolder.instance = BlurSessionHolder()
        }
        var bitmap = BlurSessionHolder.instance?.bitmapsModel?.editedBitmap
        // If the session holds no edited bitmap, it is decoded from editedUri and stored, so that
        // later reads share the same bitmap.
        if (bitmap == null) {
            editedUri?.let { editedUri ->
                BlurSessionHolder.instance?.bitmapsModel?.also {

                    it.editedBitmap = EditorMainActivity.getBitmapFromUri(requireActivity(), editedUri)
                }
            }

        }

        bitmap = BlurSessionHolder.instance?.bitmapsModel?.editedBitmap
        if (bitmap != null) {
            // Blurred copy of the edited image as the background
            Blurry.with(requireContext()).radius(20).sampling(20).from(bitmap)
                .into(binding.blurSharePicView)
        }
        // Both caches are skipped, so a file rewritten at the same Uri is reloaded rather than
        // shown from an older copy.
        Glide.with(requireContext()).load(editedUri).diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).into(binding.sharePicView)
        Glide.with(requireContext()).load(editedUri).diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).into(binding.imagePreview)
    }

    override fun onItemClick(shareData: ShareImageM) {
        if (editedUri == null) return
        val context = requireContext()
        editedUri?.let {
            val clickedApp = shareData.name
            val whatsappIntent = Intent(android.content.Intent.ACTION_SEND)
            // With no else branch, a name that matches nothing leaves the intent without a
            // package, so any app that handles image sends can take it.
            when {
                clickedApp.equals(
                    "facebook",
                    ignoreCase = true
                ) -> whatsappIntent.setPackage("com.facebook.katana")
                clickedApp.equals(
                    "whatsapp",
                    ignoreCase = true
                ) -> whatsappIntent.setPackage("com.whatsapp")
                clickedApp.equals(
                    "instagram",
                    ignoreCase = true
                ) -> whatsappIntent.setPackage("com.instagram.android")
                // Snapchat is reached through an explicit activity component rather than a package
                // filter.
                clickedApp.equals(
                    "snapchat",
                    ignoreCase = true
                ) -> whatsappIntent.component =
                    ComponentName("com.snapchat.android", "com.snapchat.android.LandingPageActivity")
                clickedApp.equals(
                    "twitter",
                    ignoreCase = true
                ) -> whatsappIntent.setPackage("com.twitter.android")
                clickedApp.equals(
                    "messenger",
                    ignoreCase = true
                ) -> whatsappIntent.setPackage("com.facebook.orca")
            }

            val imgUri = it
            imgUri.let {
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, imgUri)
                // Grants the receiving app read access to the content Uri, which it could not open
                // otherwise.
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                whatsappIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    resources.getString(R.string.share_note) + "\n https://app-download.example/share"
                )
                whatsappIntent.type = "image/*"
            }

            // Starting the activity throws ActivityNotFoundException when the targeted app is not
            // installed; that case is reported with a toast.
            try {
                context.startActivity(whatsappIntent)
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
                Toast.makeText(context, "App not Found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onItemClick(shareData: VyroAppsM) {
        var intent: Intent
        try {
            // Opens the entry's store link with whatever app handles ACTION_VIEW for it.
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(shareData.playStoreUrl))
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            Toast.makeText(requireContext(), "App not Found", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Tapping the main image or the zoom button shows the zoom overlay, and tapping the
            // preview inside it hides the overlay again.
            R.id.share_pic_view -> {
                binding.zoomContentView.visibility = View.VISIBLE
            }

            R.id.zoomView -> {
                binding.zoomContentView.visibility = View.VISIBLE
            }

            R.id.image_preview -> {
                binding.zoomContentView.visibility = View.GONE
            }
            R.id.homeView -> {
                if (BlurSessionHolder.instance == null) BlurSessionHolder.instance = BlurSessionHolder()
                // The session is cleared before HomeActivity starts, so the next edit begins
                // without the old bitmaps; the current activity stays in the task.
                BlurSessionHolder.instance?.clear()
                requireActivity().also { activity ->
                    activity.startActivity(Intent(requireContext(), HomeActivity::class.java))
                }
            }
            R.id.removeAdView -> {
                Toast.makeText(requireContext(), "Remove Ads", Toast.LENGTH_SHORT).show()
            }
            R.id.backView -> {
                // Returns to the previous fragment entry in the hosting activity's back stack.
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(uri: Uri) =
            EditedResultFragment().apply {
                // Stores the Uri under "edited_pic", the same key onCreate reads.
                arguments = Bundle().apply{
                    putParcelable("edited_pic",uri)
                }
            }
    }

}
