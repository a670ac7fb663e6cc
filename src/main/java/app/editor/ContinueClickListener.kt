/*
 * Each click runs purchaseSku for the purchase screen inside a new coroutine.
 */
package app.editor

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mirator.ui.purchase.PurchaseActivity
import kotlinx.coroutines.launch

/** Buys the selected plan through the store. */
class ContinueClickListener(private val activity: PurchaseActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The activity's lifecycleScope cancels this coroutine when the activity is destroyed.
        activity.lifecycleScope.launch {
            purchaseSku(activity)
        }
    }
}
