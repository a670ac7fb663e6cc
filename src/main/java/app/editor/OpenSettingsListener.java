/*
 * Dialog button handler that opens the system app-details settings page for this app's own
 * package.
 */
package app.editor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final EditorMainActivity directory;

    public OpenSettingsListener(EditorMainActivity editorMainActivity) {
        this.directory = editorMainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.directory;
        // This settings action expects a package: URI. The dialog and the which button are
        // ignored, so every button wired to this listener does the same thing.
        activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + activity.getPackageName())));
    }
}
