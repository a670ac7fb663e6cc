/*
 * Mirrors a CheckableImageButton's checkable and checked state into accessibility output. Both the
 * events it sends and the node info it exposes read these flags from the button each time they are
 * built, so they follow the button's current state rather than a stored copy.
 */
package app.editor;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.internal.CheckableImageButton;

public class CheckableAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final CheckableImageButton checkableButton;

    public CheckableAccessibilityDelegate(CheckableImageButton checkableImageButton) {
        this.checkableButton = checkableImageButton;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public void onInitializeAccessibilityEvent(View view, @NonNull AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // Only the checked flag is added to events, on top of what the superclass fills in.
        accessibilityEvent.setChecked(this.checkableButton.isChecked());
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public void onInitializeAccessibilityNodeInfo(View view, @NonNull AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Node info also carries checkability, so accessibility services can tell a toggle from a
        // plain button.
        accessibilityNodeInfoCompat.setCheckable(this.checkableButton.isCheckable());
        accessibilityNodeInfoCompat.setChecked(this.checkableButton.isChecked());
    }
}
