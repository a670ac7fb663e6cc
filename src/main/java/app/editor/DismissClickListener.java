/*
 * Click handler for the consent dialog. It sets the dialog's pendingDismiss flag and stores the
 * "UserNever" preference as true. It then dismisses the dialog, in that order.
 */
package app.editor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final ConsentDialog dialog;
    
    public DismissClickListener(ConsentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ConsentDialog dialog = this.dialog;
        int defaultValue = ConsentDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.pendingDismiss = true;
        AppConfig.saveBoolean(dialog.getContext(), "UserNever", true);
        dialog.dismiss();
    }
}
