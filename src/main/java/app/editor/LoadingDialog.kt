/*
 * Shows a modal loading dialog with no title, an indeterminate spinner and a message. Each show
 * builds a fresh dialog, first closing any earlier one that is still showing, and dismiss closes
 * the latest one.
 */
package app.editor

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView

class LoadingDialog {
    private lateinit var mDialog: Dialog
    private lateinit var mProgressBar: ProgressBar

    companion object {
        var instance: LoadingDialog? = null



    }


    /**
     * Requires that show has run first, because otherwise reading the lateinit dialog throws.
     */
    fun dismiss(){
        mDialog.dismiss()
    }

    @SuppressLint("SetTextI18n")
    fun show(context: Context, message: String, isCancelable: Boolean) {
        if (::mDialog.isInitialized && mDialog.isShowing) mDialog.dismiss()
        mDialog = Dialog(context)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background leaves only the layout's own background visible.
        mDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        mDialog.setContentView(R.layout.dialog_loading)


        mProgressBar = mDialog.findViewById(R.id.progressView)

        val text = mDialog.findViewById<TextView>(R.id.txtLoading)
        text.text = "$message"

        text.visibility = View.VISIBLE
        mProgressBar.visibility = View.VISIBLE
        mProgressBar.isIndeterminate = true


        // A single flag controls both back-button cancellation and cancellation by a touch outside
        // the dialog.
        mDialog.setCancelable(isCancelable)
        mDialog.setCanceledOnTouchOutside(isCancelable)
        mDialog.show()

    }
}
