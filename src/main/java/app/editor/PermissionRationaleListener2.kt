package app.editor

import android.content.DialogInterface
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity

/** OK on the photo editor's storage-permission rationale: asks for the permission again (code 999). */
class PermissionRationaleListener2(private val activity: EditorMainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        PermissionHelper.requestPermissions(activity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 999)
    }
}
