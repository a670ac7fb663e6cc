package app.editor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.mirator.AiBlurEditor.databinding.UcropControlsNewBinding
import com.mirator.AiBlurEditor.databinding.UcropFragmentPhotoboxBinding
import com.mirator.photoeditorone.editor.ui.mucrop.view.GestureCropImageView
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel
import java.io.IOException

/**
 * The crop tool (uCrop's UCropFragment). It shows the picture of its InputUri argument under a crop
 * frame; the picture moves, zooms and turns with the fingers and the rotate and scale wheels, and
 * in free-style mode the frame's corners can be dragged. Apply writes what lies in the frame to the
 * OutputUri file and hands it to the editor; Cancel goes back unchanged.
 */
class EditorCropHost : Fragment(), ToolController {

    /** What the crop reports to the editor: a result code and, for an error, the error in the data. */
    class Result(val resultCode: Int, val resultData: Intent)

    val viewModel: EditorViewModel by activityViewModels()
    var cropImageView: GestureCropImageView? = null
    var cropCallback: EditorViewCallbacks? = null
    private var controls: UcropControlsNewBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        cropCallback = context as? EditorViewCallbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = UcropFragmentPhotoboxBinding.inflate(inflater, container, false)
        val args = requireArguments()
        val imageView = binding.ucrop.cropImageView
        cropImageView = imageView
        // Both sides 0 (the editor's choice) leave the frame at the picture's own ratio.
        val ratioX = args.getFloat("$EXTRA_PREFIX.AspectRatioX")
        val ratioY = args.getFloat("$EXTRA_PREFIX.AspectRatioY")
        if (ratioX > 0 && ratioY > 0) imageView.targetAspectRatio = ratioX / ratioY
        binding.ucrop.overlayView.freestyleCropEnabled = args.getBoolean("$EXTRA_PREFIX.FreeStyleCrop")
        try {
            imageView.setImageUri(
                args.getParcelable<Uri>("$EXTRA_PREFIX.InputUri")!!,
                args.getParcelable<Uri>("$EXTRA_PREFIX.OutputUri")!!
            )
        } catch (e: IOException) {
            cropCallback?.onCropResult(errorFor(e))
        }

        if (!args.getBoolean("$EXTRA_PREFIX.HideBottomControls")) {
            val controlsView = UcropControlsNewBinding.inflate(inflater, binding.controlsWrapper, true)
            controls = controlsView
            controlsView.layoutRotateWheel.rotateScrollWheel.setScrollingListener(CropWheelListener(this))
            controlsView.layoutScaleWheel.scaleScrollWheel.setScrollingListener(CropWheelListener2(this))
            controlsView.layoutRotateWheel.wrapperRotateByAngle.setOnClickListener(RotateClickListener(this))
            controlsView.cancelImageView.setOnClickListener { parentFragmentManager.popBackStack() }
            controlsView.applyImageView.setOnClickListener { cropAndSaveImage() }
        }
        return binding.root
    }

    /** Turns the picture by angle degrees and brings it back over the frame. */
    override fun rotate(angle: Int) {
        val imageView = cropImageView!!
        imageView.cancelAllAnimations()
        imageView.postRotate(angle.toFloat())
        imageView.setImageToWrapCropBounds(false)
    }

    /**
     * Shows the progress in place of Apply while the crop is written in the format and quality of
     * the arguments; CropResultHandler takes it from there.
     */
    fun cropAndSaveImage() {
        controls?.applyImageView?.visibility = View.GONE
        controls?.applyProgressView?.visibility = View.VISIBLE
        cropCallback?.onLoadingChanged(true)
        val args = requireArguments()
        val format = Bitmap.CompressFormat.valueOf(
            args.getString("$EXTRA_PREFIX.CompressionFormatName") ?: Bitmap.CompressFormat.JPEG.name
        )
        cropImageView!!.cropAndSaveImage(
            format,
            args.getInt("$EXTRA_PREFIX.CompressionQuality", 90),
            CropResultHandler(this)
        )
    }

    fun errorFor(t: Throwable): Result =
        Result(RESULT_ERROR, Intent().putExtra("$EXTRA_PREFIX.Error", t))

    override fun onDestroyView() {
        cropImageView?.cancelAllAnimations()
        cropImageView = null
        controls = null
        super.onDestroyView()
    }

    companion object {
        /** The prefix of the argument keys (uCrop's extras under the app's id). */
        const val EXTRA_PREFIX = "com.mirator.AiBlurEditor"
        const val RESULT_ERROR = 96
    }
}
