package app.editor

import android.view.View

/** Selects a plan card's plan. */
class SkuClickListener(private val skuClickHandler: SkuClickHandler) : View.OnClickListener {
    override fun onClick(view: View) {
        skuClickHandler()
    }
}
