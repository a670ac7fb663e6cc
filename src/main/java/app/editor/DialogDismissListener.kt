/*
 * One instance serves one dialog, and each click on its view dismisses that dialog.
 */
package app.editor

import android.app.Dialog
import android.view.View

/** Closes [dialog]. */
class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
