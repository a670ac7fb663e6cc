/*
 * Debug builds show a fixed version label; all other builds remove the view. The bound value is
 * never read.
 */
package ai.prinolix.gsearch.presentation.list.binding

import ai.prinolix.gsearch.Config
import ai.prinolix.gsearch.utils.gone
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("app:version")
fun version(tvVersion: TextView, ignore: Any?) {
    if (Config.settings.isDebugApp) {
        tvVersion.text = "v1.0.3"
    } else {
        tvVersion.gone()
    }
}
