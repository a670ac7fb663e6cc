/*
 * Captures a profile-installer diagnostics callback together with its code and payload. The
 * delivery can then be handed to an executor and performed later by run().
 */
package app.editor;

import androidx.profileinstaller.ProfileInstaller;

public final class DiagnosticRunnable implements Runnable {
    public final /* synthetic */ ProfileInstaller.DiagnosticsCallback callback;
    public final /* synthetic */ int code;
    public final /* synthetic */ Object data;

    public DiagnosticRunnable(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int code, Object data) {
        this.callback = diagnosticsCallback;
        this.code = code;
        this.data = data;
    }

    public final void run() {
        this.callback.onDiagnosticReceived(this.code, this.data);
    }
}
