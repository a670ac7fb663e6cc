/*
 * Data-binding adapters for album rows and images: they switch text between bold white and normal
 * primary-colored, pick a row background from selection and theme, and load a bitmap from a path
 * with Glide.
 */
package ai.prinolix.gallery.utils

import ai.prinolix.gallery.R
import ai.prinolix.gallery.presentation.models.AlbumUIModel
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter("isBold")
fun setBold(view: TextView, isBold: Boolean) {
    val color: Int
    if (isBold) {
        view.setTypeface(null, Typeface.BOLD)
        color = R.color.white
    } else {
        view.setTypeface(null, Typeface.NORMAL)
        color = R.color.colorPrimary
    }

    view.setTextColor(view.context.resources.getColor(color, null))
}

@BindingAdapter("selectedBg")
fun selectedBackground(view: ConstraintLayout, albumUIModel: AlbumUIModel) {
    // Selection takes precedence over theme, so a selected row gets the primary color whatever
    // isLightTheme holds.
    val color: Int = if (albumUIModel.isSelected)
        R.color.colorPrimary
    else if (albumUIModel.isLightTheme)
        R.color.cmBackgroundDark
    else
        R.color.cmBackground

    view.background = ContextCompat.getDrawable(view.context, color)
}

@BindingAdapter("imgPath")
fun setImageFromPath(iv: ImageView, path: String) {
    // The surface color shows as a placeholder until the bitmap arrives.
    Glide
            .with(iv)
            .asBitmap()
            .load(path)
            .placeholder(R.color.colorSurface)
            .into(iv)
}
