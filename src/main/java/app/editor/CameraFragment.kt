package app.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.mirator.ui.selector.ImageSelectorActivity
import java.io.File

/**
 * The camera tab's page: its button asks the camera app for a photo, written to a new file in the
 * cache that the app's FileProvider shares with the camera app.
 */
class CameraFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_camera, container, false)
        view.findViewById<View>(R.id.take_photo).setOnClickListener { takePhoto() }
        return view
    }

    private fun takePhoto() {
        val activity = requireActivity() as ImageSelectorActivity
        val dir = File(activity.cacheDir, "camera")
        dir.mkdirs()
        val photo = File.createTempFile("photo_", ".jpg", dir)
        // ImageUriCallback reads the photo back from this Uri once the camera app is done.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", photo)
        activity.selectedUri = uri
        activity.imagePickerLauncher.launch(uri)
    }
}
