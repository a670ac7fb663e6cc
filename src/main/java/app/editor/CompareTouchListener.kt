package app.editor

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.mirator.AiBlurEditor.databinding.ActivityMainBinding

/** Shows the picture the editor started from while the finger is down on the preview. */
class CompareTouchListener(private val binding: ActivityMainBinding) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> binding.defaultImageView.visibility = View.VISIBLE
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.defaultImageView.visibility = View.GONE
        }
        return true
    }
}
