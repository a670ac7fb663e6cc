/*
 * Radio button that can tint its button with colors built from the current theme. The constructor
 * wraps the context in a theme overlay, applies a tint list from the styled attributes when one is
 * given and reads whether theme colors are wanted. When attached with that flag set and no tint in
 * place, or when setUseMaterialThemeColors gets true, it builds a four-state color list once,
 * caches it and sets it as the button tint.
 */
package app.editor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import org.pytorch.R;

/**
 * A {@link androidx.appcompat.widget.AppCompatRadioButton} that can tint its button with the material theme colors.
 */
public class TintedRadioButton extends AppCompatRadioButton {

    /**
     * Matched in order, so each row must keep its position and line up with the same entry of
     * colors; a negative id means the state must be absent.
     */
    public static final int[][] enabledStates = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    @Nullable
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public TintedRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(
                ThemeOverlayUtils.wrap(
                        context,
                        attrs,
                        R.attr.radioButtonStyle,
                        ai.prinolix.gallery.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle);
        // Reads the wrapped context back from the view so attributes resolve against the overlay
        // theme.
        context = getContext();

        TypedArray a =
                ThemeAttrs.obtainStyledAttributes(
                        context,
                        attrs,
                        com.google.android.material.R.styleable.w,
                        R.attr.radioButtonStyle,
                        ai.prinolix.gallery.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 sets the button tint only when present; index 1 is the theme-colors flag, false
        // when absent.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, BlurUtils.getColorStateList(context, a, 0));
        }
        useMaterialThemeColors = a.getBoolean(1, false);
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so later theme changes do not rebuild it.
        if (materialTintList == null) {
            int colorControlActivated = BlurUtils.getThemeColor(this, R.attr.colorControlActivated);
            int colorOnSurface = BlurUtils.getThemeColor(this, ai.prinolix.gallery.R.attr.colorOnSurface);
            int colorSurface = BlurUtils.getThemeColor(this, ai.prinolix.gallery.R.attr.colorSurface);

            int[][] states = enabledStates;
            int[] colors =
                    new int[states.length];
            // Each entry comes from layerColors on colorSurface with a factor of 1 for enabled
            // checked, 0.54 for enabled unchecked and 0.38 for both disabled states.
            colors[0] = BlurUtils.layerColors(colorSurface, colorControlActivated, 1f);
            colors[1] = BlurUtils.layerColors(colorSurface, colorOnSurface, 0.54f);
            colors[2] = BlurUtils.layerColors(colorSurface, colorOnSurface, 0.38f);
            colors[3] = BlurUtils.layerColors(colorSurface, colorOnSurface, 0.38f);
            materialTintList = new ColorStateList(states, colors);
        }

        return materialTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint set through attributes in the constructor wins over the flag, since theme colors
        // apply only when no tint is present.
        if (useMaterialThemeColors && androidx.core.widget.CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Sets whether the button is tinted with the material theme colors. By default this is set to {@code false}.
     *
     * @param useMaterialThemeColors If {@code true}, the material theme colors are used as the button tint;
     *                               if {@code false}, the button tint is cleared.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
