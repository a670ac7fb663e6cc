/*
 * Turns the image Resource into the error state: the error container shows on Invalid or on a
 * Valid but empty list, the icon only on Invalid, and the message matches the case.
 */
package ai.prinolix.gsearch.presentation.list.binding

import ai.prinolix.gsearch.R
import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gallery.utils.Resource
import ai.prinolix.gsearch.utils.gone
import ai.prinolix.gsearch.utils.visible
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

@BindingAdapter("app:errorImage")
fun errorImage(ivError: ImageView, media: Resource<List<GoogleImage>>?) {
    if (media is Resource.Invalid) {
        ivError.visible()
    } else {
        ivError.gone()
    }
}

@BindingAdapter("app:errorText")
fun errorText(tvError: TextView, media: Resource<List<GoogleImage>>?) {
    // Loading, null and a non-empty Valid leave the previous text unchanged, matching the cases
    // where showMediaError hides its container.
    when (media) {
        is Resource.Invalid -> {
            tvError.text = tvError.context.getString(R.string.gsearch_please_connect)
        }
        is Resource.Valid -> {
            if (media.data.isEmpty()) {
                tvError.text = tvError.context.getString(R.string.gsearch_no_images)
            }
        }
        else -> Unit
    }
}

@BindingAdapter("app:showMediaError")
fun showMediaError(container: ConstraintLayout, media: Resource<List<GoogleImage>>?) {
    if (media is Resource.Invalid ||
        (media is Resource.Valid && media.data.isEmpty())
    ) {
        container.visible()
    } else {
        container.gone()
    }
}
