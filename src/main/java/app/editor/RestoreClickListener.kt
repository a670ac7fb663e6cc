package app.editor

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.mirator.ui.purchase.PurchaseActivity
import com.mirator.ui.start.StartActivity
import kotlinx.coroutines.launch

/**
 * Asks the store again for the user's purchases. When it reports an active one, the app restarts
 * from the start screen, as after a purchase.
 */
class RestoreClickListener(private val activity: PurchaseActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.lifecycleScope.launch {
            BillingManager.checkSubscription(activity)
            if (AppConfig.isSubscribed) {
                Toast.makeText(activity, "Your purchase was restored", Toast.LENGTH_SHORT).show()
                activity.startActivity(Intent(activity, StartActivity::class.java))
                activity.finish()
            } else {
                Toast.makeText(activity, "No purchase to restore", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
