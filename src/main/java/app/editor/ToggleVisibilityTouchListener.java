package app.editor;

import android.view.MotionEvent;
import android.view.View;

public final class ToggleVisibilityTouchListener implements View.OnTouchListener {

    public final CompareBinding host;

    public ToggleVisibilityTouchListener(CompareBinding binding) {
        this.host = binding;
    }

    // Shows the image while pressed and hides it again on release.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CompareBinding binding = this.host;
        CompareFragment.Companion companion = CompareFragment.Companion;
        RuntimeChecks.checkParameter(binding, "$this_compareEditedPic");
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Any other action is
        // consumed without changing visibility.
        if (action != 0) {
            if (action != 1 && action != 3) {
                return true;
            }
            // 8 is View.GONE. The image no longer takes up space in the layout.
            binding.imageView.setVisibility(View.GONE);
            return true;
        }
        // 0 is View.VISIBLE.
        binding.imageView.setVisibility(View.VISIBLE);
        return true;
    }
}
