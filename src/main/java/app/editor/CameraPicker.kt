package app.editor

import android.content.Context
import androidx.fragment.app.Fragment
import com.mirator.ui.selector.ImageSelectorActivity

/**
 * The selector's camera tab: its page takes a photo with the device's camera app. The photo comes
 * back through the activity's ImageUriCallback, which hands its path to [onMediaSelected].
 */
class CameraPicker(
    activity: ImageSelectorActivity,
    onMediaSelected: (String) -> Unit
) : BasePicker(activity, onMediaSelected) {

    override var title: String = "Camera"
    override val fragmentFactory: (Context) -> Fragment = { CameraFragment() }
}
