/*
 * Sets the alpha of the icon and title in a tab's view: b raises both to full opacity, c lowers
 * both to half, and a does nothing.
 */
package app.editor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout

class TabAlphaListener : TabLayout.d{
    override fun a(tab: TabLayout.g) {

    }

    override fun b(tab: TabLayout.g) {
        // Tabs whose e is null are skipped; a view that is not a ConstraintLayout, or that lacks
        // either child, throws.
        tab.e?.let {
            val group = it as ConstraintLayout
            val lavIconAdjust = group.findViewById<View>(R.id.lavTabImg) as ImageView
            val mTabTitle = group.findViewById<View>(R.id.mTabTitle) as TextView
            lavIconAdjust.alpha = 1f
            mTabTitle.alpha = 1f
        }
    }

    override fun c(tab: TabLayout.g) {
        tab.e?.let {
            val group = it as ConstraintLayout
            val lavIconAdjust = group.findViewById<View>(R.id.lavTabImg) as ImageView
            val mTabTitle = group.findViewById<View>(R.id.mTabTitle) as TextView
            lavIconAdjust.alpha = .5f
            mTabTitle.alpha = .5f
        }
    }
}
