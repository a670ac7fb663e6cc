/*
 * Wraps a view's context with the theme overlay named by the materialThemeOverlay attribute,
 * resolved through the given default style attribute and resource. The result is a new
 * ContextThemeWrapper carrying the overlay, with any theme from the attribute set applied on top.
 * When no overlay is set, or it is already in place, the original context is returned.
 */
package app.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class MaterialThemeOverlay {

    public static final int[] FRAMEWORK_THEME_ATTRS =
            new int[] {android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS =
            new int[] {ai.prinolix.gallery.R.attr.materialThemeOverlay};

    @NonNull
    public static Context wrapWithOverlay(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // Gives 0 when no overlay resolves. The array is recycled right after, so nothing reads it
        // later.
        int themeOverlayResourceId = a.getResourceId(0, 0);
        a.recycle();

        // Avoids stacking the same overlay twice, for example when a context this method already
        // wrapped is passed in again. Only the appcompat wrapper type is checked.
        boolean isAlreadyOverlayed =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResourceId;
        if (themeOverlayResourceId != 0 && !isAlreadyOverlayed) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeOverlayResourceId);

            // Check to see if any android:theme or theme attributes are set. If set,
            // apply this theme to the wrapper.
            a = context.obtainStyledAttributes(attrs, FRAMEWORK_THEME_ATTRS);
            int androidThemeResourceId = a.getResourceId(0, 0);
            int themeResourceId = a.getResourceId(1, 0);
            a.recycle();
            // android:theme wins over the theme attribute. Applying it with force set to true lets
            // the view's own theme override values from the overlay.
            int attributeSetThemeResourceId =
                    androidThemeResourceId != 0 ? androidThemeResourceId : themeResourceId;
            if (attributeSetThemeResourceId != 0) {
                wrapper.getTheme().applyStyle(attributeSetThemeResourceId, true);
            }
            return wrapper;
        }

        return context;
    }
}
