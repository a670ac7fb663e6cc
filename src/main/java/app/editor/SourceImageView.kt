package app.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView

/** The photo under the text editor's layers; tells [eventListener] each picture it is given. */
class SourceImageView(context: Context) : AppCompatImageView(context) {

    @JvmField
    var eventListener: ViewEventListener? = null

    /** The picture shown, when it is a bitmap. */
    fun getSourceBitmap(): Bitmap? = (drawable as? BitmapDrawable)?.bitmap

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        eventListener?.onBitmapLoaded(getSourceBitmap())
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        eventListener?.onBitmapLoaded(getSourceBitmap())
    }
}
