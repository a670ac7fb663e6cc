package app.editor

import android.content.Intent
import android.view.View
import com.mirator.ui.background.BGActivity
import com.mirator.ui.purchase.PurchaseActivity

/** Pro: opens the purchase screen; the premium rows click it too. */
class SixthTabClickListener(private val activity: BGActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, PurchaseActivity::class.java))
    }
}
