// Stand-in for an outside hook, lifecycle.callbacks.ResumeCallback, that HomeActivity calls on
// resume; no registry serves it. It does nothing.
package lifecycle.callbacks;

import android.app.Activity;

public final class ResumeCallback {

    private ResumeCallback() {
    }

    public static void onResume(Activity activity) {
        // The outside hook is not part of this build: nothing to do.
    }
}
