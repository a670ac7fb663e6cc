// Stand-in for an outside hook, lifecycle.callbacks._0up, that HomeActivity calls on resume;
// no registry serves it. It does nothing.
package lifecycle.callbacks;

import android.app.Activity;

public final class _0up {

    private _0up() {
    }

    public static void up(Activity activity) {
        // The outside hook is not part of this build: nothing to do.
    }
}
