/*
 * Click handler for the consent dialog's never-show option. It clears the dialog's pendingDismiss
 * flag, saves UserNever as true through AppConfig, and then dismisses the dialog.
 */
package app.editor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NeverShowClickListener implements View.OnClickListener {
    public final ConsentDialog dialog;

    public NeverShowClickListener(ConsentDialog consentDialog) {
        this.dialog = consentDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConsentDialog consentDialog = this.dialog;
        int defaultValue = ConsentDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(consentDialog, "this$0");
        consentDialog.pendingDismiss = false;
        // Saved with the dialog's context under the key UserNever, before the dismissal.
        AppConfig.saveBoolean(consentDialog.getContext(), "UserNever", true);
        consentDialog.dismiss();
    }
}
