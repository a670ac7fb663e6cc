package com.prinolix.downloadlib.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import com.prinolix.downloadlib.databinding.PrograssBarDialogBinding

/**
 * An indeterminate progress dialog with a message (layout prograss_bar_dialog).
 */
class CustomProgressDialog {

    private var dialog: Dialog? = null

    /**
     * Shows a new dialog; one still showing from an earlier call is closed first.
     */
    fun show(context: Context, message: String, isCancelable: Boolean) {
        dialog?.dismiss()
        val binding = PrograssBarDialogBinding.inflate(LayoutInflater.from(context))
        binding.loadingView.text = message
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window leaves only the layout's own background visible.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(binding.root)
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(isCancelable)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        private var instance: CustomProgressDialog? = null

        /** The shared dialog, made on first use. */
        @JvmStatic
        fun getInstance(): CustomProgressDialog = instance ?: CustomProgressDialog().also { instance = it }
    }
}
