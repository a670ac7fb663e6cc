/*
 * Only a true flag shows the button; false or null sets it GONE, freeing its space.
 */
package ai.prinolix.gsearch.presentation.list.binding

import android.view.View
import android.widget.Button
import androidx.databinding.BindingAdapter

@BindingAdapter("app:showBackToTop")
fun showBackToTop(button: Button, show: Boolean?) {
    button.visibility = if (show == true) View.VISIBLE else View.GONE
}
