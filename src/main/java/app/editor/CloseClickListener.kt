package app.editor

import android.content.Intent
import android.view.View
import com.mirator.ui.home.HomeActivity
import com.mirator.ui.purchase.PurchaseActivity

/** The pro button opens the purchase screen over Home. */
class CloseClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, PurchaseActivity::class.java))
    }
}
